package apollonetwork

import com.apollographql.apollo.b_2
import okhttp3.OkHttpClient

/** Apollo's OkHttp option of the client builder. */
object ApolloOkHttp {
    @JvmStatic
    fun okHttpClient(builder: b_2, okHttpClient: OkHttpClient): b_2 {
        builder.okHttpClient = okHttpClient
        return builder
    }
}
