package image.transform

/** A change applied to a loaded image; [key] keeps the cached results of different transformations apart. */
interface ImageTransformation {
    val key: String
}
