// Stand-in for Play Services' TaskApiCall.Builder (shrunk name h2.a_2): the static a() makes a
// builder; a = the features the call needs, e = its method key; a() builds the Call.
package h2

class a_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var e: Int = 0

    fun a(): Call = Call(a, e)

    class Call(val features: Any?, val methodKey: Int)

    companion object {
        fun a() = a_2()
    }
}
