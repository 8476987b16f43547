// Stand-in for Flutter's MouseCursorPlugin (shrunk name cursor.CursorResolver): view is the view
// whose pointer icon it sets, iconMap the shared name → icon-type map. Its second role (report 7
// §4) is a flow of states: collect passes source's values to the wrapper.
package cursor;

import app.support.ResultWrapper;

import io.flutter.plugin.mouse.MouseCursorPlugin;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public class CursorResolver {
    public static HashMap<String, Integer> iconMap;
    public final Object view;
    private final kotlinx.coroutines.flow.Flow source;

    public CursorResolver(MouseCursorPlugin.MouseCursorViewDelegate view) {
        this.view = view;
        this.source = null;
    }

    public CursorResolver(kotlinx.coroutines.flow.Flow source) {
        this.view = null;
        this.source = source;
    }

    public Object collect(ResultWrapper wrapper, Continuation continuation) {
        return source.collect(wrapper, continuation);
    }
}
