package app.ui3

/** A photo url as the app loads it: plain http is upgraded to https. */
fun toImageUrl(url: String): String = url.replace("http://", "https://")
