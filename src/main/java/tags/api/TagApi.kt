/*
 * Declares one suspending Retrofit GET to /api/2.0/tags whose four arguments become the after,
 * before, page_size and deleted query parameters. Because it returns Response, the caller checks
 * the status.
 */
package tags.api

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.tags.data.remote.model.TagDto

import retrofit2.Response

public interface TagApi {
  @f_2("/api/2.0/tags")
  public suspend fun fetchTags(
    @t_2("after") after: Long,
    @t_2("before") before: Long,
    @t_2("page_size") pageSize: Long,
    @t_2("deleted") deleted: Boolean,
  ): Response<VendApiResponse<List<TagDto>>>
}
