/*
 * Declares the Koin definitions of the HTTP layer. Each definition is a single, built on its first
 * request and then shared. The Retrofit instance takes the client and Gson from the same
 * container, and every API service is built from that one Retrofit. The exception is the
 * token-renewal service, which reuses the Retrofit configuration on a client without the
 * interceptor. Both URL settings are string resources, so the container must hold a Context.
 */
package app.modules

import android.content.Context
import app.api.AchievementApi
import app.api.ChatApi
import app.api.EventApi
import app.api.FileApi
import app.api.FormValueConverterFactory
import app.api.HobbyApi
import app.api.ProfileApi
import app.api.SkillApi
import app.api.SocialApi
import app.api.TicketPaymentApi
import app.auth.AuthRepository
import app.continuations.AccountApi
import app.continuations.ApiService
import app.continuations.ImageApi
import app.coroutines.ResultCallAdapterFactory
import app.coroutines.createService
import app.upload.UploadApi
import com.google.gson.Gson
import experience2.ExperienceApi
import geocodingapi.GeocodingApi
import healthcheck.HealthRepository
import map.service.MapRepositoryImpl
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import org.lannera.viwin.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import skill.remote.SkillService

/**
 * The HTTP side of the data layer: Gson, the OkHttp client with the token interceptor, Retrofit on
 * the "base_url" setting, one object per backend API, and the "socket_base_url" setting for chat.
 */
class NetworkServiceSpec {
    /**
     * This is a getter, so each read builds a new Module object; the definitions inside are only
     * run when Koin resolves them.
     */
    val module: Module
        get() = module {
            // The same Gson serves the JSON converter and the result call adapter below.
            single { Gson() }
            // These are qualified by name, so callers ask for
            // get<String>(StringQualifier("base_url")); an unqualified String lookup does not find
            // them.
            single(StringQualifier("base_url")) { get<Context>().getString(R.string.base_url) }
            single(StringQualifier("socket_base_url")) { get<Context>().getString(R.string.socket_base_url) }
            // This client has AuthRepository as its interceptor, and every service below except
            // the renewal one sends its calls through it.
            single { OkHttpClient.Builder().addInterceptor(AuthRepository()).build() }
            single {
                // Retrofit asks converter factories in the order they were added, so
                // FormValueConverterFactory gets the first chance at each body type and Gson
                // handles the rest. Calls are adapted by ResultCallAdapterFactory.
                Retrofit.Builder()
                    .baseUrl(get<String>(StringQualifier("base_url")))
                    .client(get())
                    .addConverterFactory(FormValueConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(get()))
                    .addCallAdapterFactory(ResultCallAdapterFactory(get()))
                    .build()
            }
            single { get<Retrofit>().createService(AccountApi::class.java) }
            single { get<Retrofit>().createService(EventApi::class.java) }
            single { get<Retrofit>().createService(TicketPaymentApi::class.java) }
            // The token renewal goes out without the token interceptor: a refused renewal is a 401
            // for the interceptor to answer, not one more to renew for.
            single {
                // newBuilder keeps the base URL, converters and call adapter; only the client is
                // replaced, by a plain OkHttpClient.
                get<Retrofit>().newBuilder().client(OkHttpClient()).build()
                    .createService(ApiService::class.java)
            }
            single { get<Retrofit>().createService(ImageApi::class.java) }
            single { get<Retrofit>().createService(SocialApi::class.java) }
            single { get<Retrofit>().createService(SkillApi::class.java) }
            single { get<Retrofit>().createService(HobbyApi::class.java) }
            single { get<Retrofit>().createService(ChatApi::class.java) }
            single { get<Retrofit>().createService(AchievementApi::class.java) }
            single { get<Retrofit>().createService(ProfileApi::class.java) }
            single { get<Retrofit>().createService(FileApi::class.java) }
            single { get<Retrofit>().createService(ExperienceApi::class.java) }
            single { get<Retrofit>().createService(UploadApi::class.java) }
            single { get<Retrofit>().createService(SkillService::class.java) }
            single { get<Retrofit>().createService(GeocodingApi::class.java) }
            single { get<Retrofit>().createService(MapRepositoryImpl::class.java) }
            // Resolving any of these types first builds the Retrofit single, and through it the
            // client and Gson, if they do not exist yet.
            single { get<Retrofit>().createService(HealthRepository::class.java) }
        }
}
