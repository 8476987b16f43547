package app.dispatch;

/** The delegate that a kind-0 ComponentHolder wraps. */
public class g_2 {
}
