package app.response

/**
 * 전체 서비스 목록의 서비스 한 건 (ResponseAllService.services). CppItem.ServiceItem이 그대로 담아 보여준다.
 */
class ServiceItem(
    val name: String? = null,
    val landingUrl: String? = null,
)
