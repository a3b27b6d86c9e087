// Stand-in for the construction of ConstraintLayout-compose's (published-internal) Measurer under the obfuscated name of its stand-in type (W0.t_2()).
package W0

fun t_2(): t_2 = ConstraintMeasurer()
