/*
 * Loads one event by the selected id and copies its fields into the edit screen state. Price,
 * capacity, date and start/end times go through their setters first. The location is then
 * reverse-geocoded when both coordinates exist; otherwise the state is filled without a remote
 * location. Any repository failure is passed to showError and ends the load early. Each branch
 * finishes with a second emit that derives the add-button flags and form validity.
 */
package app.event.edit

import android.content.Context
import app.events5.EventRepository
import app.geo.MapRepository
import app.ui.event.EditEventScreenState
import app.ui3.getOrNull
import skill.entity.SkillInformationViewEntity
import app.entity.toMillisFraction

//Load Event Details
suspend fun EventEditViewModel.loadEvent(context: Context) {
    // With no selected event id the function returns before touching loading state.
    val eventId = (store.value as  EditEventScreenState).selectedEventId ?: return
    emit( (store.value as  EditEventScreenState).copy(isEventLoading = true))
    val result = (eventRepository.value as EventRepository).getEventDetails(eventId)
    // The return inside this lambda leaves loadEvent itself, so onSuccess never runs after a
    // failure. The handlers are built with kind 1.
    result.onFailure {
        showError(it , false, ViewModelContextTripleAction(this , context ,1), ContextMessageEffectHandler(this , context , 1))
        return
    }.onSuccess { event ->
        val amount =
            event.price ?:""
        // A missing price becomes an empty string, and the same value is stored later as
        // eventCost.
        onQueryChanged(amount)
        // A null maxCapacity falls back to the UNLIMITED capacity string.
        val selectedCapacity = event.maxCapacity?.toString()
            ?: org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType.UNLIMITED.capacity
        setCapacity(context , selectedCapacity)

        
        // Fractional digits past milliseconds are dropped before the start timestamp is matched
        // against this pattern and the literal trailing Z. 0L is used when parse yields null.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
        val eventDateTime = event.rawStartDateTime
        val eventDate = sdf.parse(eventDateTime?.toMillisFraction())?.time ?: 0L
        setDate(eventDate)

        
        // The time part is split on ':' into hour and minute, each defaulting to "00". For
        // example, "09:30" gives "09" and "30", and a bare "09" gives "09" and "00". Nothing is
        // set when parseTimeOfDay returns null.
        parseTimeOfDay(eventDateTime)?.let { (startTime, startAmPm) ->
            setStartTime(
                startTime.split(":").getOrNull(0) ?: "00",   //시
                startTime.split(":").getOrNull(1) ?: "00", //분
                startAmPm                                    //오전/오후
            )
        }


        
        // The end time is handled the same way as the start time, from rawEndDateTime.
        parseTimeOfDay(event.rawEndDateTime)?.let { (endHour, endAmPm) ->
            setEndTime(
                endHour.split(":").getOrNull(0) ?: "00",   //시
                endHour.split(":").getOrNull(1) ?: "00", //분
                endAmPm                                    //오전/오후
            )
        }
        
        // A point is built only when both lat and lng are present. fromLngLat takes longitude
        // first, so the arguments are reversed relative to the entity fields.
        val coordinate = event.let { entity ->
            val latitude = entity.lat
            val longitude = entity.lng
            if (latitude != null && longitude != null) {
                com.mapbox.geojson.Point.fromLngLat(longitude.toDouble(), latitude.toDouble())
            } else {
                null
            }
        }

        // This is true only in the geocoded branch; the else branch stores it as
        // hasPickupLocation, where it is always false.
        val newPointFound = coordinate != null
        if (coordinate != null) {
            (placesRepository.value as MapRepository).updateProfile(
                 coordinate.latitude().toString(),
                 coordinate.longitude().toString()
            ).onFailure {
                // A geocoding failure uses handlers of kind 0 and returns before any event fields
                // are emitted.
                showError(it , false, ViewModelContextTripleAction(this , context , 0), ContextMessageEffectHandler(this , context , 0))
                return
            }.onSuccess { reverseGeocodingViewEntity  ->
                 emit(
                  (store.value as  EditEventScreenState).copy(
                     isLoading = true,
                     onGoingUpdate = false,
                     isEventLoading = false,
                     title = event.title ,
                       category = defaultEventTypes().find { it.type == event.type},

                   skill  =  SkillInformationViewEntity(
                      id = event.skillInformationViewEntity.id,
                      name = event.skillInformationViewEntity.name,
                      picture = event.skillInformationViewEntity.sticker,
                      isSelected = false,
                      isChevron = true
                  ) ,
                   description = event.about,
                   eventCost = amount,
                     free = event.type != org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType.PAID,

                            donation = (event.isDonation == 1),
                   selectedCapacity  = selectedCapacity,
                   descriptionOfAddress = event.addressDescription ?:"",
                   address = event.address ?:"",
                   hasPickupLocation = true,
                   remoteLocation = reverseGeocodingViewEntity,
                   addressGallery = event.addressGallery ?: mutableListOf(),
                   fileInformationSolmeNia = event.fileInformationResponseModels
             ) )

               // The second emit runs only after the loaded lists are in the store, so the flags
               // and validity reflect the event's data. Category is the first default type with a
               // matching type, or null. The event counts as free unless its type is PAID, and as
               // a donation only when isDonation is 1.
               emit((store.value as  EditEventScreenState).copy(
                 canAddPaymentType = canAddOtherListItem(),
                 canAddAddressGallery = canAddListItem(),
                 isFormValid =isFormValid()
             ) )
            }
        } else {
            // Without coordinates, the state is filled the same way as in the geocoded branch but
            // leaves remoteLocation untouched.
            emit( (store.value as  EditEventScreenState).copy(
                 isLoading = true,
                 onGoingUpdate = false,
                 isEventLoading = false,

                  title = event.title,
                  category = defaultEventTypes().find { it.type == event.type},

                  skill  =  SkillInformationViewEntity(
                      id = event.skillInformationViewEntity.id,
                      name = event.skillInformationViewEntity.name,
                      picture = event.skillInformationViewEntity.sticker,
                      isSelected = false,
                      isChevron = true
                  ) ,
                  description = event.about,
                  eventCost = amount,
                     free = event.type != org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType.PAID,

                            donation = (event.isDonation == 1),
                 selectedCapacity  =  selectedCapacity,
                     descriptionOfAddress = event.addressDescription ?:"",
                     address = event.address ?:"",
                   addressGallery = event.addressGallery ?: mutableListOf(),
                   fileInformationSolmeNia = event.fileInformationResponseModels,
                      hasPickupLocation = newPointFound

              ),
                )

            // The flags and form validity are derived from the state that was just emitted, as in
            // the geocoded branch.
            emit( (store.value as  EditEventScreenState).copy(
                canAddPaymentType = canAddOtherListItem(),
                canAddAddressGallery = canAddListItem(),
                isFormValid = isFormValid() )
            )
        }
    }
}
