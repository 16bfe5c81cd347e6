package app.search.ui

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.hobby.HobbyInformationViewEntity
import hobbyrepository.HobbyRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config

/**
 * Job 46: a hobby typed with its name and one emoji enables "add", and the backend then lists it.
 * The screen's submit (ValidateQueryEffect) is not in the build yet, so this makes its repository
 * call on the view model's repository.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AddHobbyTest : BackendTest() {

    @Test
    fun aNamedHobbyWithAnEmojiIsAddedToTheUsersHobbies() {
        server.addUser("ana@example.org", "secret-1", "ana")
        runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "secret-1").getOrThrow() }

        val viewModel = SearchViewModel()
        QueryTextHandler(viewModel, 0)("Padel")
        assertEquals(false, viewModel.store.value.addButtonIsEnabled)
        QueryTextHandler(viewModel, 1)("\uD83C\uDFBE")
        val typed = viewModel.store.value
        assertEquals(true, typed.addButtonIsEnabled)
        assertEquals(false, typed.writingInEmojiEditTextAllowed)

        assertEquals(true, runBlocking { viewModel.repository.value.search(typed.nameEditTextText, typed.emojiEditTextText).getOrThrow() })

        val hobbies = runBlocking { get<HobbyRepository>(HobbyRepository::class.java).fetchHobbies().getOrThrow() }
            .hobbies.map { it as HobbyInformationViewEntity }
        assertEquals(listOf("Padel" to "\uD83C\uDFBE"), hobbies.map { it.name to it.sticker })
    }
}
