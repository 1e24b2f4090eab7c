package com.elvonia.framwork.face.manager;

import android.content.Context;

import com.elvonia.framwork.face.model.QualityConfig;
import com.elvonia.framwork.face.utils.GsonUtils;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Holds the face quality preset last read by readQualityFile.
 */
public class QualityConfigManager {

    /** A JSON array of presets in assets, indexed by quality level (0 normal, 1 loose, 2 strict). */
    private static final String FILE_NAME = "quality_config.json";

    private static QualityConfigManager instance;
    private QualityConfig config;

    private QualityConfigManager() {
    }

    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    /**
     * Reads the preset of qualityLevel. A missing or malformed file, or a level outside the
     * array, leaves getConfig null.
     */
    public void readQualityFile(Context context, int qualityLevel) {
        config = null;
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE_NAME), "UTF-8")) {
            StringBuilder json = new StringBuilder();
            char[] buffer = new char[1024];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                json.append(buffer, 0, n);
            }
            QualityConfig[] presets = GsonUtils.fromJson(json.toString(), QualityConfig[].class);
            if (presets != null && qualityLevel >= 0 && qualityLevel < presets.length) {
                config = presets[qualityLevel];
            }
        } catch (Exception e) {
            config = null;
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
