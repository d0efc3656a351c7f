package app.response;

import com.minovo.android.vo.CppRecommendService;

import java.util.List;

/** 건강 카테고리 탭의 한 묶음 (ResponseHealthCategoryItem.data): 제목과 그 아래 서비스 목록. */
public class HealthCategory {
    private String title;
    private List<CppRecommendService> serviceList;

    public String getTitle() {
        return title;
    }

    public List<CppRecommendService> getServiceList() {
        return serviceList;
    }
}
