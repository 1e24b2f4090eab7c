package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's 1.x OnCompressListener (not served by any reachable registry; the served
 * fork passes an index as well): the callbacks of one compression, all on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    /** file is the compressed copy, or the source itself when it was left as it is. */
    void onSuccess(File file);

    void onError(Throwable e);
}
