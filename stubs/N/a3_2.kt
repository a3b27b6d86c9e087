// Stand-in for a fixed layout size under an obfuscated name (N.a3_2): a value and its unit (1 = dp).
package N

class a3_2(val value: Float, val unit: Int) {
    constructor(value: Int, unit: Int) : this(value.toFloat(), unit)
}
