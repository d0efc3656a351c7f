package model

/** Goods of the CPP category lists: opened by url, or natively by category (cate, g_seqno) when it has none. */
class CppListData {
    class Goods(val url: String = "", val cate: String = "", val gSeqno: String = "")
}
