/*
 * Renders as List{state}[...] listing its w0 entries; toString uses this with state Active when
 * v.b is true, else the inherited text.
 */
package h.a

import h.a.a.g
import h.a.a.i

class b1 : g(), o0 {
    override fun a(): Boolean = true
    override fun c(): b1 = this

    fun a(state: String): String {
        val sb = StringBuilder()
        sb.append("List")
        sb.append("{")
        sb.append(state)
        sb.append("}")
        sb.append("[")
        var first = true
        var cur = e() as i
        // The loop ends only when following f() from e() leads back to this object.
        while (cur != this) {
            if ((cur) is w0) {
                if (first) first = false else sb.append(", ")

                sb.append(cur)
            }
            cur = cur.f()
        }
        sb.append("]")
        return sb.toString()
    }

    override fun toString(): String = if (v.b) a("Active") else super.toString()
}
