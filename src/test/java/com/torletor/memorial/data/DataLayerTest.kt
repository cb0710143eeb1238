/*
 * Drives the data layer through the component that JobsTestBase supplies. It covers the Room
 * database and a schema migration, the auth repository's sign-up and login flow, and the token
 * refresh on an expired session. Tests that need an account sign a number up through the
 * repositories first. They then check the results through the DataStores or the database.
 */
package com.torletor.memorial.data

import com.torletor.memorial.JobsTestBase
import app.di.AppComponent2
import app.di.InjectableApplication
import androidx.room.Room
import com.torletor.memorial.data.local.db.AppDatabase
import com.torletor.memorial.data.local.db.DBFrom1To2Migration
import com.torletor.memorial.data.local.datastore.resetStores
import com.torletor.memorial.data.remote.HostSetting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/** The data layer as the app component builds it (Room, DataStores, Retrofit, OkHttp) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : JobsTestBase() {
    /** Signs a new number up through the repositories, as the account screens do. */
    private fun signUp(phone: String, username: String) = runBlocking {
        // Unlike SeededBackend.signUp, this does not reset the stores, so it builds on whatever
        // state the test already has.
        val auth = component.authRepository.get()
        assertEquals(Success(Unit), auth.sendVerifyCode(phone).first())
        assertEquals(Success(false), auth.verifyCode(backend.lastCode(phone)!!).first())
        assertTrue(auth.register(null, "Nick $username", username, false).first() is Success)
    }

    @Test
    fun roomDatabaseOpensThroughTheComponent() {
        val db = component.appDatabase.get()
        // Collects every table name from sqlite_master by walking the cursor until moveToNext
        // returns false.
        val tables = db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type='table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertTrue(tables.toString(), "notifications" in tables)
    }

    @Test
    fun aVersion5DatabaseMigratesToTheCurrentSchema() {
        val db = component.appDatabase.get()
        db.openHelper.writableDatabase.apply {
            // Back to version 5: the post-detail tables are the ones the 5 -> 6 migration creates.
            execSQL("DROP TABLE postDetailRater")
            execSQL("DROP TABLE postDetailMedias")
            execSQL("DROP TABLE postDetail")
            // Lowering the stored version makes Room treat the file as version 5 when it is next
            // opened.
            version = 5
        }
        db.close()
        // Only DBFrom1To2Migration is passed here, yet the test expects the reopened file at
        // version 6 with a queryable postDetail table.
        val reopened = Room.databaseBuilder(app, AppDatabase::class.java, "memorial").addMigrations(DBFrom1To2Migration).build()
        val helper = reopened.openHelper.writableDatabase
        assertEquals(6, helper.version)
        helper.query("SELECT count(*) FROM postDetail").use { assertTrue(it.moveToFirst()) }
        reopened.close()
    }

    @Test
    fun accountRepositoryLogsInWithTheSentCodeAndRefusesAWrongOne() = runBlocking {
        signUp("+15550000001", "ada")
        // Clearing the stores logs the app out locally. The next verifyCode is then a login of an
        // existing account, which answers Success(true) instead of the sign-up's false.
        resetStores(app)
        val auth = component.authRepository.get()
        auth.sendVerifyCode("+15550000001").first()
        val wrong = auth.verifyCode("0000").first()
        assertTrue(wrong.toString(), wrong is Failure && !(wrong as Failure).error.message.isNullOrEmpty())
        assertEquals(Success(true), auth.verifyCode(backend.lastCode("+15550000001")!!).first())
        assertEquals(true, component.appSettingDatastore.get().isLoggedIn.first())
        assertNotEquals("", component.userInfoDatastore.get().accessToken.first())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        signUp("+15550000002", "grace")
        val store = component.userInfoDatastore.get()
        val before = store.accessToken.first()
        // Blanking the username means "grace" can only come back through the retried profile call.
        store.setUsername("")
        backend.expireTokens()
        component.profileRepository.get().fetchProfile()
        assertEquals("grace", store.username.first())
        // A changed token shows that a refresh ran, not just a retry with the old token.
        assertNotEquals(before, store.accessToken.first())
    }
}
