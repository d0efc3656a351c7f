/*
 * Holds a five-level category tree as flat per-level lists instead of nested objects; an item
 * finds its parent by matching parentId against the ids one level up. CategoryItem is the shared
 * node type, and CategoryConverter builds nodes either by copying an existing one or from a search
 * result's category layer. The child list is attached afterwards by callers through setChildItems
 * or setList.
 */
package category;

import com.minovo.android.vo.pelvator.ListSpecVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tree (GNB json), one list per level 0 to 4; items point to their parent by parentId.
 */
public class CategoryData {
    private ArrayList<CategoryItem> level0List = new ArrayList<>();
    private ArrayList<CategoryItem> level1List = new ArrayList<>();
    private ArrayList<CategoryItem> level2List = new ArrayList<>();
    private ArrayList<CategoryItem> level3List = new ArrayList<>();
    private ArrayList<CategoryItem> level4List = new ArrayList<>();

    /**
     * Each getter replaces a null list with a new empty one and stores it, so callers never get
     * null even if a deserializer wrote null into the field.
     */
    public ArrayList<CategoryItem> getLevel0List() { return level0List != null ? level0List : (level0List = new ArrayList<>()); }
    public ArrayList<CategoryItem> getLevel1List() { return level1List != null ? level1List : (level1List = new ArrayList<>()); }
    public ArrayList<CategoryItem> getLevel2List() { return level2List != null ? level2List : (level2List = new ArrayList<>()); }
    public ArrayList<CategoryItem> getLevel3List() { return level3List != null ? level3List : (level3List = new ArrayList<>()); }
    public ArrayList<CategoryItem> getLevel4List() { return level4List != null ? level4List : (level4List = new ArrayList<>()); }

    /** The root (level 0) categories. */
    public ArrayList<CategoryItem> getCategories() { return getLevel0List(); }

    /**
     * String fields start as "", but setters and the converter can store null. getCode, getName,
     * getLinkUrl, getImageUrl, getGroup and getGroupName map null back to "", while getId,
     * getParentId, getUseYn, getDisplayYn and getCateType return the raw value.
     */
    public static class CategoryItem {
        private String id = "";
        private String parentId = "";
        private int level;
        private String code = "";
        private String name = "";
        private String linkUrl = "";
        private String imageUrl = "";
        private String useYn = "";
        private String displayYn = "";
        private String cateType = "";
        private String group = "";
        private String groupName = "";
        private boolean isFixed;
        private boolean isActive;
        /**
         * Marked transient, so serializers that honour the modifier leave the child list out; it
         * has to be rebuilt after the tree is reloaded.
         */
        private transient List<?> childItems;
        public boolean selected;
        /** Set on the "전체보기" entry that stands for the whole parent category. */
        public boolean viewAll;

        public String getId() { return id; }
        public String getParentId() { return parentId; }
        public int getLevel() { return level; }
        public String getCode() { return code != null ? code : ""; }
        public void setCode(String code) { this.code = code; }
        public String getName() { return name != null ? name : ""; }
        public void setName(String name) { this.name = name; }
        public String getLinkUrl() { return linkUrl != null ? linkUrl : ""; }
        public String getLink() { return getLinkUrl(); }
        public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
        public String getImageUrl() { return imageUrl != null ? imageUrl : ""; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getUseYn() { return useYn; }
        public String getDisplayYn() { return displayYn; }
        public String getCateType() { return cateType; }
        public String getGroup() { return group != null ? group : ""; }
        public String getGroupName() { return groupName != null ? groupName : ""; }
        public boolean isFixed() { return isFixed; }
        public boolean isActive() { return isActive; }
        public List<?> getChildItems() { return childItems; }
        public void setChildItems(List<?> childItems) { this.childItems = childItems; }
        /** The same child list as childItems. */
        public List<?> getList() { return childItems; }
        public void setList(List<?> list) { this.childItems = list; }
    }

    public static class CategoryConverter {
        /** A copy of the item with all fields but the child list. */
        public static CategoryItem copy(CategoryItem src) {
            // The copy shares the source's String values and is not given a child list, so
            // getChildItems on the copy returns null.
            CategoryItem c = new CategoryItem();
            c.id = src.id; c.parentId = src.parentId; c.level = src.level; c.code = src.code; c.name = src.name;
            c.linkUrl = src.linkUrl; c.imageUrl = src.imageUrl; c.useYn = src.useYn; c.displayYn = src.displayYn;
            c.cateType = src.cateType; c.group = src.group; c.groupName = src.groupName; c.isFixed = src.isFixed;
            c.isActive = src.isActive; c.selected = src.selected; c.viewAll = src.viewAll;
            return c;
        }

        /** The category a search result's category layer stands for. */
        public static CategoryItem fromCategoryLayer(ListSpecVo.CategoryLayer layer) {
            // Only id, parentId, level, code, name and selected are filled from the layer; the
            // other strings stay "" and viewAll, isFixed and isActive stay false.
            CategoryItem c = new CategoryItem();
            c.id = String.valueOf(layer.getG_seqno());
            c.parentId = String.valueOf(layer.getG_parent());
            c.level = layer.getG_level();
            c.code = layer.getG_cate();
            c.name = layer.getG_name();
            c.selected = layer.isSelected();
            return c;
        }
    }
}
