// Stand-in for AndroidX core's TypefaceCompat (shrunk name r1.c_2): b = the typeface cache (a =
// get, b = put) and b(...) its key; a = the loader (i = from a font file resource); a(...) = from
// a font family: the entry of weight nearest the style's, cached and told to cb on the main looper.
package r1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.util.TypedValue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class c_2 {
    public static final Cache b = new Cache();
    public static final Loader a = new Loader();

    public static String b(Resources res, int id, String path, int cookie, int style) {
        return res.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    public static Typeface a(Context ctx, q1.a_2 family, Resources res, int id, String path, int cookie, int style, g.d_2 cb) {
        int want = (style & Typeface.BOLD) != 0 ? 700 : 400;
        int best = -1;
        for (int k = 0; k < family.a.size(); k++) {
            best = best < 0 || Math.abs(family.b.get(k) - want) < Math.abs(family.b.get(best) - want) ? k : best;
        }
        TypedValue v = new TypedValue();
        Typeface tf = null;
        if (best >= 0) {
            res.getValue(family.a.get(best), v, true);
            tf = a.i(ctx, res, family.a.get(best), String.valueOf(v.string), style);
        }
        Typeface found = tf;
        if (found != null) {
            b.b(b(res, id, path, cookie, style), found);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (found != null) {
                cb.setTypeface(found);
            } else {
                cb.e();
            }
        });
        return found;
    }

    public static final class Cache extends LruCache<String, Typeface> {
        Cache() {
            super(16);
        }

        public Typeface a(String key) {
            return get(key);
        }

        public void b(String key, Typeface tf) {
            put(key, tf);
        }
    }

    public static final class Loader {
        // Copies the font file out of the resources and loads it; null on failure.
        public Typeface i(Context ctx, Resources res, int id, String path, int style) {
            File tmp = new File(ctx.getCacheDir(), ".font-" + Thread.currentThread().getId());
            try (InputStream in = res.openRawResource(id)) {
                Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return Typeface.createFromFile(tmp);
            } catch (Exception e) {
                return null;
            } finally {
                tmp.delete();
            }
        }
    }
}
