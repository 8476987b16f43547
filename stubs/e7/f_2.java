// Stand-in for kotlin's MatcherMatchResult groups (shrunk name e7.f_2): the groups of the match
// in a kind-7 ComponentHolder, 0 being the whole match.
package e7;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class f_2 extends AbstractList<String> {
    private final app.dispatch.ComponentHolder result;

    public f_2(app.dispatch.ComponentHolder result) {
        this.result = result;
    }

    @Override
    public int size() {
        return ((Matcher) result.source).groupCount() + 1;
    }

    @Override
    public String get(int index) {
        return ((Matcher) result.source).group(index);
    }
}
