package unnamed

/** The pager's page count as rememberPagerState asks for it; kind 3 is the ticket tab's two pages (upcoming, past). */
class PageCountLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = 2
}
