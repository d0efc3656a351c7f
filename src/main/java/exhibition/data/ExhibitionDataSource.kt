/*
 * Meets ResultService by passing fetch on to the repository's getExhibition and returning its
 * BaseResult unchanged, with no caching or error handling.
 */
package exhibition.data

import app.exhibition.dto.ResponseExhibitionData
import com.minovo.android.model.base.BaseResult
import com.minovo.android.repo.exhibition.ExhibitionRepository

class ExhibitionDataSource(val repo: ExhibitionRepository) : ResultService {
    override suspend fun fetch(exhibitionId: String): BaseResult<ResponseExhibitionData> {
        return repo.getExhibition(exhibitionId)
    }
}
