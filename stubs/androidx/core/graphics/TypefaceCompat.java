// Stand-in for AndroidX core's TypefaceCompat: sTypefaceCache = the typeface cache and
// createResourceUid its key; sTypefaceCompatImpl = the loader (createFromResourcesFontFile = from a
// font file resource); createFromResourcesFamilyXml = from a font family: the entry of weight
// nearest the style's, cached and told to cb on the main looper.
package androidx.core.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class TypefaceCompat {
    public static final LruCache<String, Typeface> sTypefaceCache = new LruCache<>(16);
    public static final TypefaceCompatBaseImpl sTypefaceCompatImpl = new TypefaceCompatBaseImpl();

    public static String createResourceUid(Resources res, int id, String path, int cookie, int style) {
        return res.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    public static Typeface createFromResourcesFamilyXml(Context ctx, q1.a_2 family, Resources res, int id, String path, int cookie, int style, ResourcesCompat.FontCallback cb) {
        int want = (style & Typeface.BOLD) != 0 ? 700 : 400;
        int best = -1;
        for (int k = 0; k < family.a.size(); k++) {
            best = best < 0 || Math.abs(family.b.get(k) - want) < Math.abs(family.b.get(best) - want) ? k : best;
        }
        TypedValue v = new TypedValue();
        Typeface tf = null;
        if (best >= 0) {
            res.getValue(family.a.get(best), v, true);
            tf = sTypefaceCompatImpl.createFromResourcesFontFile(ctx, res, family.a.get(best), String.valueOf(v.string), style);
        }
        Typeface found = tf;
        if (found != null) {
            sTypefaceCache.put(createResourceUid(res, id, path, cookie, style), found);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (found != null) {
                cb.onFontRetrieved(found);
            } else {
                cb.onFontRetrievalFailed();
            }
        });
        return found;
    }

    public static final class TypefaceCompatBaseImpl {
        // Copies the font file out of the resources and loads it; null on failure.
        public Typeface createFromResourcesFontFile(Context ctx, Resources res, int id, String path, int style) {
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
