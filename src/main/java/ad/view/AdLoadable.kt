package ad.view

/**
 * An ad object or view whose load is recorded by the ad inspector; the id links it to its
 * inspector event, or is null when there is none.
 */
interface AdLoadable {
    val inspectorEventId: String?
}
