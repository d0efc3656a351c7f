package ads.video

/** Rendering options of the video ads manager; they carry the media selection options. */
interface AdsRenderingOptions : VideoAdsOptimizationOptions
