package top.zibin.luban;

/**
 * Stand-in for Luban's CompressionPredicate (Luban 1.x is not served by any reachable registry):
 * decides whether the file at path is compressed at all.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
