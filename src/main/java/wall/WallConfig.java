package wall;

import com.fongmi.android.tv.bean.Config;

import java.io.File;

public final class WallConfig {
    public Config config;

    public void setConfig(Config config) {
        this.config = config;
    }

    public static void prepare(File file) {
        file.getParentFile().mkdirs();
    }
}
