/*
 * Holds seven image addresses. Each has a fixed remote default, so an instance built with no
 * arguments is already complete.
 */
package city.foxshare.venus.data.bean

/**
 * Named arguments can replace any single URL while the others keep their defaults.
 */
data class ParkShareImgInfo(
    val url1: String = "http://assets.example/introduction_1.gif",
    val url2: String = "http://assets.example/introduction_2.gif",
    val url3: String = "http://assets.example/introduction_3.gif",
    val url4: String = "http://assets.example/introduction_4.gif",
    val url5: String = "http://assets.example/introduction_5.gif",
    val url6: String = "http://assets.example/introduction_6.gif",
    val url7: String = "http://assets.example/introduction_7.image"
)
