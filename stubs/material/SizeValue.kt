// Stand-in for a fixed layout size under an invented name (material.SizeValue): a value and its unit (1 = dp).
package material

class SizeValue(val value: Float, val unit: Int)
