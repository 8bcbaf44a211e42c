package Ja

/** Shrunk names of Retrofit's HTTP annotations (retrofit2.http): a_2 = Body, o_2 = POST, p_2 = PUT, s_2 = Path. */
typealias a_2 = retrofit2.http.Body

typealias o_2 = retrofit2.http.POST

typealias p_2 = retrofit2.http.PUT

typealias s_2 = retrofit2.http.Path
