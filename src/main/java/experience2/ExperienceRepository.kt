/*
 * Runs each achievement operation on the remote API by wrapping the call in the shared
 * networkHelper.call, so every request goes through one executor. Creating builds form parts, with
 * gallery items keyed by index, while updating passes plain values and the gallery map straight
 * through. Both create and update pass the link through LinkUtils.clean before sending.
 */
package experience2

import app.api.AchievementApi
import app.core2.FormPart
import app.core2.LinkUtils
import app.coroutines.ApiRequestExecutor

class ExperienceRepository(private val apiService: AchievementApi,private val networkHelper: ApiRequestExecutor) : ExperienceDataSource {

    suspend fun createExperience (
        gallery:ArrayList<String>, title:String, company:String, start_date:String, end_date:String, type:String, link:String, description:String
    ) = networkHelper.call {
        // Each gallery entry gets a key from its list position, so two URLs become gallery[0] and
        // gallery[1], and the list order sets the indices.
        val galleryMap = ArrayList<Pair<String, String>>()
        gallery.forEachIndexed { index, value ->
            galleryMap.add(
                FormPart.of("gallery[$index]", value)
            )
        }
        // the request always carries at least one gallery field
        if (galleryMap.isEmpty()
        ) {
            galleryMap.add(
                FormPart.of("gallery[0]", "" )
            )
        }

        apiService.createAchievement(
            galleryMap,
            FormPart.of("title",title),
            FormPart.of("company",company),
            FormPart.of("start_date",start_date),
            FormPart.of("end_date",end_date),
            FormPart.of("type",type),
            FormPart.of("link",LinkUtils.clean(link)),
            FormPart.of("description",description),
        )
    }

    suspend fun removeExperience(id:String) = networkHelper.call {
        apiService.deleteAchievement(id)
    }


    suspend fun fetchExperience(id:String) = networkHelper.call {
        apiService.getAchievement(id)
    }

    suspend fun listExperiences() = networkHelper.call {
        apiService.listAchievements()
    }

    /**
     * This overload forwards the username to the API's per-user listing; the version without
     * arguments calls the general listing.
     */
    suspend fun listExperiences(username: String) = networkHelper.call {
        apiService.listAchievements(username)
    }

    /**
     * Unlike create, the gallery map is handed over as is, with no indexed keys and no
     * empty-gallery fallback; only the link is changed.
     */
    suspend fun updateExperience (id:String, gallery: LinkedHashMap<String, String>, title:String, company:String, start_date:String, end_date:String, type:String, link:String, description:String) = networkHelper.call {
        apiService.updateAchievement(
            id,
            gallery,
            title,
            company,
            start_date,
            end_date,
            type,
            LinkUtils.clean(link),
            description
        )
    }

}
