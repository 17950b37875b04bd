/*
 * Holds a pname string and its pvalue string, with no further behaviour.
 */
package city.foxshare.venus.model.entity

class AppConfigInfo(
    val pname: String,
    val pvalue: String
)
