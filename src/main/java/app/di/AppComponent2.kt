/*
 * Builds and holds the application-wide object graph in the Hilt style, from the app context
 * through local storage to the HTTP stack, the API interfaces and the repositories. Each binding
 * is a field that wraps a SwitchingProvider with its own numeric id in DoubleCheck, so the object
 * is built on the first get() and that same instance is returned afterwards. SwitchingProvider.get
 * chooses what to build by id and gets its dependencies through the component's other fields, so
 * requesting a repository builds the chain beneath it on demand. Main calls flow from the JSON and
 * auth pieces into the shared OkHttpClient, then Retrofit, then each API and the repository that
 * wraps it. Uploads have their own client and Retrofit, and token refresh has its own AuthApi.
 */
package app.di

import app.location.tracking.LocationTracker
import app.location.tracking.NetworkMonitor
import app.network.api.AccountApi as AuthRepository
import app.network.api.SearchApi as ExploreRepository
import app.network.api.GiftCardApi as FinancialRepository
import app.network.api.PlaylistApi2 as PlaylistRepositoryApi
import app.network.api.PostApi2 as PostRepository
import app.network.api.ModerationApi as ReportRepository
import app.network.api.UploadApi
import app.network.api.UserProfileApi
import app.network.api.UserRelationApi as UserRepository
import app.services.HomeActivityRef
import app.services.LocationProviderReceiver
import app.services.SignalRClient
import com.torletor.memorial.data.adapter.NetworkCallAdapterFactory
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.local.db.DBFrom1To2Migration
import com.torletor.memorial.data.remote.HostSetting
import com.torletor.memorial.data.remote.AuthInterceptor
import com.torletor.memorial.data.remote.TokenAuthenticator
import com.torletor.memorial.data.remote.services.AuthApi
import com.torletor.memorial.data.remote.services.ExploreApi
import com.torletor.memorial.data.remote.services.FilesApi
import com.torletor.memorial.data.remote.services.FinancialApi
import com.torletor.memorial.data.remote.services.PlaylistApi
import com.torletor.memorial.data.remote.services.PostApi
import com.torletor.memorial.data.remote.services.ProfileApi
import com.torletor.memorial.data.remote.services.ReportApi
import com.torletor.memorial.data.remote.services.UserApi
import com.torletor.memorial.data.repository.AuthRepositoryImpl
import com.torletor.memorial.data.repository.ExploreRepositoryImpl
import com.torletor.memorial.data.repository.FilesRepositoryImpl
import com.torletor.memorial.data.repository.FinancialRepositoryImpl
import com.torletor.memorial.data.repository.PlaylistRepositoryImpl
import com.torletor.memorial.data.repository.PostRepositoryImpl
import com.torletor.memorial.data.repository.ProfileRepositoryImpl
import com.torletor.memorial.data.repository.ReportRepositoryImpl
import com.torletor.memorial.data.repository.UserRepositoryImpl
import androidx.room.Room
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

// The application context, as Hilt's ApplicationContextModule provides it: InjectableApplication passes
// itself, and the trackers take it as that type.
private val ApplicationContextModule.context: InjectableApplication
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this) as InjectableApplication

/**
 * Application-level component that owns every singleton provider and builds the retained-activity
 * and service child components over itself. The fields can be declared in any order:
 * SwitchingProvider reads them only when get() runs, and nothing in the constructor calls get().
 */
class AppComponent2(
    val module: ApplicationContextModule
) : FragmentComponentBase() {

    /**
     * Alias of this, handed to the retained-component and service-component builders.
     */
    val self: AppComponent2 = this

    /**
     * Every receiver that is injected gets the same LocationTracker, which is created on the first
     * injection.
     */
    override fun inject(instance: LocationProviderReceiver) {
        instance.locationHelper = locationHelper.get()
    }

    /**
     * Contributes no values, so the returned set is always empty.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return emptySet()
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        // Returns a new builder on every call; it is not cached.
        return object : ServiceComponentBuilder {
            /**
             * The service instance is ignored because the built component depends only on this
             * application component.
             */
            override fun service(service: android.app.Service): ServiceComponentBuilder = this
            /**
             * Each build() creates a new ServiceInjectorImpl over the same application component,
             * so child components share this component's singletons.
             */
            override fun build(): ServiceComponent = ServiceInjectorImpl(self)
        }
    }

    // ================= CORE =================

    @JvmField
    val locationHelper: Provider<LocationTracker> = DoubleCheck.provider(SwitchingProvider<LocationTracker>(this, 0))

    /**
     * Read by the interceptor, the authenticator and several repositories, so all of them share
     * one datastore instance.
     */
    @JvmField
    val appSettingDatastore: Provider<AppSettingDatastore> = DoubleCheck.provider(SwitchingProvider<AppSettingDatastore>(this, 1))

    /**
     * Holds a NetworkMonitor. SignalRClient (id 4) is constructed with this instance.
     */
    @JvmField
    val networkHelper: Provider<NetworkMonitor> = DoubleCheck.provider(SwitchingProvider<NetworkMonitor>(this, 2))

    /**
     * Built without dependencies, and shared as one instance for the whole process.
     */
    @JvmField
    val appStateHolder: Provider<HomeActivityRef> = DoubleCheck.provider(SwitchingProvider<HomeActivityRef>(this, 3))

    /**
     * Despite its name, this field provides the SignalRClient built in case 4, not a
     * NetworkMonitor.
     */
    @JvmField
    val networkMonitor: Provider<SignalRClient> = DoubleCheck.provider(SwitchingProvider<SignalRClient>(this, 4))

    @JvmField
    val userInfoDatastore: Provider<UserInfoDatastore> = DoubleCheck.provider(SwitchingProvider<UserInfoDatastore>(this, 5))

    /**
     * One lenient Json instance, used by both Retrofit converters and by the refresh client.
     */
    @JvmField
    val json: Provider<Json> = DoubleCheck.provider(SwitchingProvider<Json>(this, 9))

    @JvmField
    val authInterceptor: Provider<AuthInterceptor> = DoubleCheck.provider(SwitchingProvider<AuthInterceptor>(this, 11))

    @JvmField
    val tokenAuthenticator: Provider<TokenAuthenticator> = DoubleCheck.provider(SwitchingProvider<TokenAuthenticator>(this, 12))

    /**
     * A different AuthApi instance from authApi (id 7). It runs on a plain client that has the
     * auth interceptor but no authenticator.
     */
    @JvmField
    val authApiForRefresh: Provider<AuthApi> = DoubleCheck.provider(SwitchingProvider<AuthApi>(this, 13))

    /**
     * The main client, behind every API in this file except FilesApi and the refresh AuthApi.
     */
    @JvmField
    val okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 10))

    /**
     * Shared by every API interface created through create() except FilesApi, which uses
     * uploadRetrofit.
     */
    @JvmField
    val retrofit: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 8))

    /**
     * Built from the shared retrofit, so its calls pass through the interceptor and the token
     * authenticator.
     */
    @JvmField
    val authApi: Provider<AuthApi> = DoubleCheck.provider(SwitchingProvider<AuthApi>(this, 7))

    // ================= DATABASE =================

    @JvmField
    val appDatabase: Provider<AppDatabase> = DoubleCheck.provider(SwitchingProvider<AppDatabase>(this, 14))

    // ================= AUTH =================

    @JvmField
    val authRepository: Provider<AuthRepository> = DoubleCheck.provider(SwitchingProvider<AuthRepository>(this, 6))

    // ================= EXPLORE =================

    @JvmField
    val exploreApi: Provider<ExploreApi> = DoubleCheck.provider(SwitchingProvider<ExploreApi>(this, 16))

    /**
     * Depends on exploreApi, the database and the app settings datastore. The first get() builds
     * any of these that don't exist yet.
     */
    @JvmField
    val exploreRepository: Provider<ExploreRepository> = DoubleCheck.provider(SwitchingProvider<ExploreRepository>(this, 15))

    // ================= POST =================

    @JvmField
    val postApi: Provider<PostApi> = DoubleCheck.provider(SwitchingProvider<PostApi>(this, 18))

    /**
     * Needs the shared LocationTracker as well as the API, the database and both datastores.
     */
    @JvmField
    val postRepository: Provider<PostRepository> = DoubleCheck.provider(SwitchingProvider<PostRepository>(this, 17))

    // ================= USER =================

    @JvmField
    val userApi: Provider<UserApi> = DoubleCheck.provider(SwitchingProvider<UserApi>(this, 20))

    /**
     * Wraps userApi, the database and the user info datastore.
     */
    @JvmField
    val userRepository: Provider<UserRepository> = DoubleCheck.provider(SwitchingProvider<UserRepository>(this, 19))

    // ================= REPORT =================

    @JvmField
    val reportApi: Provider<ReportApi> = DoubleCheck.provider(SwitchingProvider<ReportApi>(this, 22))

    /**
     * Needs only its API and the database, with no datastore.
     */
    @JvmField
    val reportRepository: Provider<ReportRepository> = DoubleCheck.provider(SwitchingProvider<ReportRepository>(this, 21))

    // ================= FINANCIAL =================

    @JvmField
    val financialApi: Provider<FinancialApi> = DoubleCheck.provider(SwitchingProvider<FinancialApi>(this, 24))

    /**
     * Wraps financialApi, the user info datastore and the database.
     */
    @JvmField
    val financialRepository: Provider<FinancialRepository> = DoubleCheck.provider(SwitchingProvider<FinancialRepository>(this, 23))

    /**
     * The holder is ignored, and each build() returns a new ServiceComponentImpl over this
     * component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        // Returns a new builder on every call, bound to this component.
        return object : ActivityRetainedComponentBuilder {
            /**
             * The argument is not stored, so the built component never sees the
             * SavedStateHandleHolder.
             */
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
            /**
             * Like the service builder, this creates a new child instance on each build() that
             * shares the singletons held here.
             */
            override fun build(): ActivityRetainedComponent = ServiceComponentImpl(self)
        }
    }

    // ================= PROFILE =================
    @JvmField
    val profileApi: Provider<ProfileApi> = DoubleCheck.provider(SwitchingProvider<ProfileApi>(this, 26))

    /**
     * Typed as UserProfileApi but filled by ProfileRepositoryImpl in case 25.
     */
    @JvmField
    val profileRepository: Provider<UserProfileApi> = DoubleCheck.provider(SwitchingProvider<UserProfileApi>(this, 25))

    // ================= FILE UPLOAD =================
    @JvmField
    val uploadClient: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 30))

    /**
     * A Retrofit of its own, kept apart from the main one because uploads need the long-timeout
     * client.
     */
    @JvmField
    val uploadRetrofit: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 29))

    /**
     * The only API interface created from uploadRetrofit.
     */
    @JvmField
    val filesApi: Provider<FilesApi> = DoubleCheck.provider(SwitchingProvider<FilesApi>(this, 28))

    /**
     * Typed as UploadApi and filled by FilesRepositoryImpl, which gets only filesApi.
     */
    @JvmField
    val filesRepository: Provider<UploadApi> = DoubleCheck.provider(SwitchingProvider<UploadApi>(this, 27))

    // ================= PLAYLIST =================
    @JvmField
    val playlistApi: Provider<PlaylistApi> = DoubleCheck.provider(SwitchingProvider<PlaylistApi>(this, 32))

    /**
     * Built from playlistApi and the app settings datastore, with no database.
     */
    @JvmField
    val playlistRepository: Provider<PlaylistRepositoryApi> = DoubleCheck.provider(SwitchingProvider<PlaylistRepositoryApi>(this, 31))

    // Builds each binding lazily, selected by its id.
    class SwitchingProvider<T>(
        val component: AppComponent2,
        val id: Int
    ) : Provider<T> {

        // Runs only inside DoubleCheck, which calls it once per binding. Every id from 0 to 32
        // belongs to exactly one field, so a new binding needs both an unused id and a case here.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Dependencies are fetched through the component's providers, never constructed here
            // directly, so a shared object such as the database stays single.
            val instance: Any = when (id) {
                // The context extension casts the app context to InjectableApplication and throws
                // ClassCastException if the application is a different type.
                0 -> LocationTracker(component.module.context)

                1 -> AppSettingDatastore(component.module.context)

                2 -> NetworkMonitor(component.module.context)

                3 -> HomeActivityRef()

                4 -> SignalRClient(component.networkHelper.get())

                5 -> UserInfoDatastore(component.module.context)

                // For example, the first get() here goes from authApi (7) to retrofit (8), then
                // okHttpClient (10), then the interceptor (11), the authenticator (12) and the
                // refresh AuthApi (13), and only then to the database (14).
                6 -> AuthRepositoryImpl(
                    authApi = component.authApi.get(),
                    db = component.appDatabase.get(),
                    appSettingDatastore = component.appSettingDatastore.get(),
                    userInfoDatastore = component.userInfoDatastore.get()
                )

                // Uses the shared retrofit, so all calls go through NetworkCallAdapterFactory and
                // the authenticating client.
                7 -> component.retrofit.get().create(AuthApi::class.java)

                // Builds the main Retrofit over the authenticating client and the lenient Json,
                // with NetworkCallAdapterFactory deciding how call return types are adapted.
                8 -> {
                    val json = component.json.get()
                    val client = component.okHttpClient.get()
                    Retrofit.Builder()
                        .client(client)
                        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                        .addCallAdapterFactory(NetworkCallAdapterFactory())
                        .baseUrl(HostSetting.url("https://api.service.example/api/v1/"))
                        .build()
                }

                // Unknown JSON fields are skipped instead of failing decoding. Lenient mode also
                // accepts input that strict JSON parsing rejects.
                9 -> Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                }

                // The shared client retries a 401 through the token authenticator. Interceptors
                // run in the order added, so logging would see the request after the auth
                // interceptor has changed it.
                10 -> {
                    val authInterceptor = component.authInterceptor.get()
                    val tokenAuthenticator = component.tokenAuthenticator.get()
                    OkHttpClient.Builder()
                        .authenticator(tokenAuthenticator)
                        .addInterceptor(authInterceptor)
                        .addInterceptor(HttpLoggingInterceptor().apply {
                            // At NONE, the logging interceptor writes nothing for this client.
                            level = HttpLoggingInterceptor.Level.NONE
                        })
                        .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                        .protocols(listOf(Protocol.HTTP_1_1))
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .build()
                }

                // Reads both datastores on each use, so its headers follow whatever the datastores
                // hold at that moment.
                11 -> AuthInterceptor(component.appSettingDatastore.get(), component.userInfoDatastore.get())

                // Needs authApiForRefresh, not authApi. authApi goes through okHttpClient, which
                // needs this authenticator, and that would make 12 → 7 → 8 → 10 → 12 a cycle.
                12 -> TokenAuthenticator(
                    component.appSettingDatastore.get(),
                    component.userInfoDatastore.get(),
                    component.authApiForRefresh.get()
                )

                // A separate plain client with the interceptor only. Refresh calls made from
                // TokenAuthenticator therefore never re-enter the authenticator, and they use
                // OkHttp's default timeouts and pool.
                13 -> {
                    val json = component.json.get()
                    val authInterceptor = component.authInterceptor.get()
                    Retrofit.Builder()
                        .client(
                            OkHttpClient.Builder()
                                .addInterceptor(authInterceptor)
                                .build()
                        )
                        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                        .baseUrl(HostSetting.url("https://api.service.example/api/v1/"))
                        .build().create(AuthApi::class.java)
                }

                // Only the 1→2 migration is registered. The destructive fallback covers downgrades
                // only, so an upgrade with no matching migration is not handled by it.
                14 -> Room.databaseBuilder(
                    component.module.context,
                    AppDatabase::class.java,
                    "memorial"
                )
                    .addMigrations(DBFrom1To2Migration)
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .build()

                // Each repository case follows the same pattern: its API field, then shared
                // storage, all fetched as singletons.
                15 -> ExploreRepositoryImpl(
                    component.exploreApi.get(),
                    component.appDatabase.get(),
                    component.appSettingDatastore.get()
                )

                // Every main API comes from the same Retrofit, so each has the same converter,
                // call adapter and client.
                16 -> component.retrofit.get().create(ExploreApi::class.java)

                // Named arguments fix which instance goes to each parameter, so reordering the
                // lines here does not change the wiring.
                17 -> PostRepositoryImpl(
                    api = component.postApi.get(),
                    database = component.appDatabase.get(),
                    locationHelper = component.locationHelper.get(),
                    userInfoDatastore = component.userInfoDatastore.get(),
                    appSettingDatastore = component.appSettingDatastore.get()
                )

                // Another API proxy created from the shared retrofit instance.
                18 -> component.retrofit.get().create(PostApi::class.java)

                19 -> UserRepositoryImpl(
                    component.userApi.get(),
                    component.appDatabase.get(),
                    component.userInfoDatastore.get()
                )

                20 -> component.retrofit.get().create(UserApi::class.java)

                // The only repository here that gets no datastore.
                21 -> ReportRepositoryImpl(
                    component.reportApi.get(),
                    component.appDatabase.get()
                )

                22 -> component.retrofit.get().create(ReportApi::class.java)

                23 -> FinancialRepositoryImpl(
                    component.financialApi.get(),
                    component.userInfoDatastore.get(),
                    component.appDatabase.get()
                )

                24 -> component.retrofit.get().create(FinancialApi::class.java)

                // The dependencies are fetched into locals first, then passed in the order
                // ProfileRepositoryImpl takes them: API, database, datastore.
                25 -> {
                    val profileApi = component.profileApi.get()
                    val userInfoDatastore = component.userInfoDatastore.get()
                    val appDatabase = component.appDatabase.get()
                    ProfileRepositoryImpl(
                        profileApi,
                        appDatabase,
                        userInfoDatastore
                    )
                }

                26 -> component.retrofit.get().create(ProfileApi::class.java)

                // The only repository built from an API that uses the upload stack.
                27 -> FilesRepositoryImpl(component.filesApi.get())

                // Must use uploadRetrofit so uploads get the ten-minute timeouts of the upload
                // client.
                28 -> component.uploadRetrofit.get().create(FilesApi::class.java)

                // Unlike case 8, it adds no NetworkCallAdapterFactory, so FilesApi methods can use
                // only the call adapters that Retrofit has built in.
                29 -> {
                    val json = component.json.get()
                    val client = component.uploadClient.get()
                    Retrofit.Builder()
                        .client(client)
                        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                        .baseUrl(HostSetting.url("https://upload.service.example"))
                        .build()
                }

                // Upload client: it uses the same interceptor and authenticator as case 10 but
                // keeps OkHttp's default connection pool, protocols and retry behaviour.
                30 -> {
                    val authInterceptor = component.authInterceptor.get()
                    val tokenAuthenticator = component.tokenAuthenticator.get()
                    OkHttpClient.Builder()
                        .authenticator(tokenAuthenticator)
                        .addInterceptor(authInterceptor)
                        .addInterceptor(HttpLoggingInterceptor().apply {
                            // Logs request and response headers but not bodies, so uploaded file
                            // content does not reach the log.
                            level = HttpLoggingInterceptor.Level.HEADERS
                            // The Authorization header is logged with its value replaced, so the
                            // token is never printed.
                            redactHeader("Authorization")
                        })
                        .connectTimeout(10, TimeUnit.MINUTES)
                        .readTimeout(10, TimeUnit.MINUTES)
                        .writeTimeout(10, TimeUnit.MINUTES)
                        .build()
                }

                // Only the playlist repository gets the app settings datastore without the
                // database.
                31 -> PlaylistRepositoryImpl(component.playlistApi.get(), component.appSettingDatastore.get())

                32 -> component.retrofit.get().create(PlaylistApi::class.java)

                else -> throw AssertionError(id)
            }
            // T is erased at runtime, so this cast never fails here. A case that returns the wrong
            // type causes a ClassCastException where the caller first uses the value.
            return instance as T
        }
    }
}
