// Stand-in for kotlinx's internal Symbol (shrunk name symbol.Symbol): a named marker object.
package symbol;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
