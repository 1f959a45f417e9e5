/*
 * Runs Jetifier over each AAR in the directories given as arguments, rewriting support-library
 * references to androidx and replacing each archive in place. An empty marker file written beside
 * each AAR lets later runs skip archives not changed since.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.nio.file.*;
import java.util.Collections;

/** Rewrites android.support.* to androidx.* in the SmartRefreshLayout AARs (built against the support library), in place. */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    for (String dir : args) {
      File[] files = new File(dir).listFiles((d, name) -> name.startsWith("io.github.scwang90.") && name.endsWith(".aar"));
      // listFiles returns null when the path is not a readable directory, so that argument adds no
      // files.
      for (File f : files == null ? new File[0] : files) {
        File marker = new File(f.getPath() + ".jetified");
        if (marker.exists() && marker.lastModified() >= f.lastModified()) continue;
        File out = new File(f.getPath() + ".tmp");
        processor.transform2(Collections.singleton(new FileMapping(f, out)), true, false);
        // Writing to a temporary file first means the AAR is replaced only after the transform
        // returns.
        Files.move(out.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.write(marker.toPath(), new byte[0]);
      }
    }
  }
}
