package com.minovo.android.vo.pelvator

/** Sponsored "super top" rows of a list page, in the full and the light layout; data holds the goods shown in the row. */
class SuperTop {
    class SuperTopListVo(var data: ArrayList<PelvaTorListVo> = ArrayList())
    class SuperTopLightListVo(var data: ArrayList<PelvaTorListVo> = ArrayList())
}
