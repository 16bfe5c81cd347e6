/*
 * Builds the event photos screen with Compose. PhotosScreen reads PhotosUiState from the view
 * model and keeps three remembered Boolean states that decide whether a time dialog or a date
 * dialog is shown. Inside one full-size box it lays out an optional fee bottom sheet, those
 * dialogs and a column holding a two-column grid. Media permissions chosen by SDK level, two photo
 * pickers and every navigation, snackbar and dialog callback are bundled into one
 * PhotosScreenEffect, while the grid content gets the dialog states and the photo-viewer callback.
 * PhotoThumbnailItem and AlbumItem each draw one rounded image and gate its click and three
 * animated layers on the item's disabled, pending, locked and selected flags, following the same
 * dirty-bit skip pattern and restart registration as PhotosScreen.
 */
package app.map.events2

import A0.U2_2
import A0.V3_2
import A0.X3_2
import A0.h0_2
import A0.i1_2
import A0.j1_2
import A0.k1_2
import A0.m3_2
import A0.t2_2
import D0.Z_2
import D0.f0_2
import D0.q0_2
import D0.w0
import U4.I0_2
import U4.K4_2
import U4.L6_2
import U4.m7_2
import V4.z3_2
import W0.L
import actions.HideDateDialog
import ad.A_2
import android.content.Context
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.m0_2
import b0.F_2
import b0.G_2
import buttons.TimeDialogConfirmButton
import java.util.Calendar
import m1.I_2
import photos.PhotoAlbum
import photos.PhotoThumbnail
import screens.DateDialogConfirmButton
import screens.PhotosScreenRestart
import sheets.FeeSheetContent
import uistate.PhotosUiState
import viewmodel.EventPhotosViewModel
import viewmodel.FeeSheetDismissAction
import P0.b
import ad.a
import D0.B
import D0.O
import D0.P
import D0.V
import D0.X
import D0.t
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.k
import D0.H
import androidx.compose.foundation.layout.a
import i0.c
import i0.g

/**
 * Passed to every c_2.b call in PhotoThumbnailItem and AlbumItem as the value after 0.0f, so the
 * base chain and both overlay chains change together.
 */
val topPadding: Float = 117.0f

/**
 * Passed to every c_2.g call in the two item composables, including the image modifier, so the
 * image and all chains around it use the same value.
 */
val horizontalPadding: Float = 175.0f

/**
 * Fed through p0.f_2.a into each X3_2.b call of the item composables, both for the outer modifier
 * chain and for the image itself.
 */
val cornerRadius: Float = 10.0f

/**
 * Each parameter before composer owns a three-bit group in dirty, in declaration order, starting
 * at bit 0 with viewModel; uiState is read through D0.e_2.y, so the fee sheet and grid follow
 * PhotosUiState.
 */
fun PhotosScreen(
  viewModel: EventPhotosViewModel,
  navigateToEventCapacityScreen: pd.c_2,
  navigateToAddLocationScreen: pd.c_2,
  openPhotoViewerScreen: pd.c_2,
  showSnackBar: pd.c_2,
  openDialogScreen: pd.c_2,
  dialogConfirmButtonAction: pd.c_2,
  dialogDismissButtonAction: pd.c_2,
  composer: D0.n_2,
  changed: Int,
) {
  val composerImpl = composer as D0.r_2
  composerImpl.X(-520437042)
  // Each parameter adds the upper value of its group when h returns true and the lower one
  // otherwise: viewModel 4 or 2, navigateToEventCapacityScreen 32 or 16, and so on up to
  // dialogDismissButtonAction 8388608 or 4194304, each step a shift of three bits.
  val dirty = changed or (if (composerImpl.h(viewModel)) 4 else 2) or
    (if (composerImpl.h(navigateToEventCapacityScreen)) 32 else 16) or
    (if (composerImpl.h(navigateToAddLocationScreen)) 256 else 128) or
    (if (composerImpl.h(openPhotoViewerScreen)) 2048 else 1024) or
    (if (composerImpl.h(showSnackBar)) 16384 else 8192) or
    (if (composerImpl.h(openDialogScreen)) 131072 else 65536) or
    (if (composerImpl.h(dialogConfirmButtonAction)) 1048576 else 524288) or
    (if (composerImpl.h(dialogDismissButtonAction)) 8388608 else 4194304)
  // The mask 0x492493 keeps bit 0 and the lower flag of all eight groups, and the result equals
  // 0x492492 only when bit 0 is clear and every group holds its lower value. Example: changed = 0
  // and all eight h calls false give 2+16+128+1024+8192+65536+524288+4194304 = 4793490, so the
  // body goes to O() if B() also returns true.
  if ((dirty and 0x492493) == 4793490 && composerImpl.B()) {
    composerImpl.O()
  } else {
    // The Context feeds both picker handlers and the effect, which is why h(context) is part of
    // each of their keys.
    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
    val uiState = D0.e_2.y(viewModel.uiState, composerImpl)
    // feePhotos is shared by the date dialog's confirm button and its content, so both work on the
    // same j1_2 object.
    val feePhotos: j1_2 = i1_2.o(composerImpl)
    composerImpl.V(1073975383)
    // Each of the three Boolean states is built with Q(false, policy) only when the value from K()
    // equals empty; otherwise the earlier object is reused, so all three start false.
    var confirmDialogRemembered: Any? = composerImpl.K()
    val empty = D0.m_2.a
    val policy: Z_2 = Z_2.L
    if (confirmDialogRemembered == empty) {
      confirmDialogRemembered = D0.e_2.Q(false, policy)
      composerImpl.f0(confirmDialogRemembered)
    }
    // confirmDialogVisible alone controls the date dialog further down.
    val confirmDialogVisible = confirmDialogRemembered as f0_2<Boolean>
    var dismissDialogRemembered: Any? = k1_2.r(1073977527, composerImpl, false)
    if (dismissDialogRemembered == empty) {
      dismissDialogRemembered = D0.e_2.Q(false, policy)
      composerImpl.f0(dismissDialogRemembered)
    }
    // dismissDialogVisible and photoViewerVisible together control the time dialog: it is shown
    // while either is true, and HideTimeDialogs and TimeDialogDismissButton both receive the pair.
    val dismissDialogVisible = dismissDialogRemembered as f0_2<Boolean>
    var photoViewerRemembered: Any? = k1_2.r(1073979607, composerImpl, false)
    if (photoViewerRemembered == empty) {
      photoViewerRemembered = D0.e_2.Q(false, policy)
      composerImpl.f0(photoViewerRemembered)
    }
    val photoViewerVisible = photoViewerRemembered as f0_2<Boolean>
    composerImpl.p(false)
    // A fresh Calendar is read on every run, and only its HOUR_OF_DAY (0 to 23) and MINUTE go to
    // V3_2.k. Example: at 14:05 the state is built from 14 and 5.
    val calendarForPhotoAlbum: Calendar = Calendar.getInstance()
    val timePickerState: X3_2 = V3_2.k(
      calendarForPhotoAlbum.get(Calendar.HOUR_OF_DAY),
      calendarForPhotoAlbum.get(Calendar.MINUTE),
      composerImpl
    )
    val version: Int = Build.VERSION.SDK_INT
    // The permission list depends on SDK_INT: API 34 and up asks for READ_MEDIA_IMAGES plus
    // READ_MEDIA_VISUAL_USER_SELECTED, API 33 only READ_MEDIA_IMAGES, and anything older
    // READ_EXTERNAL_STORAGE. Example: SDK_INT 33 fails the first test, passes the second and
    // yields a one-element array.
    val permissionsState = I0_2.b(
      bd.k_2.B(
        if (version >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          arrayOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
          )
        } else if (version >= Build.VERSION_CODES.TIRAMISU) {
          arrayOf("android.permission.READ_MEDIA_IMAGES")
        } else {
          arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }
      ),
      composerImpl
    )
    // Two separate PickVisualMedia contracts back two pickers; their handlers differ only in the
    // last PickedMediaHandler argument, 0 for the first and 1 for the second.
    val mediaContract = PickVisualMedia()
    composerImpl.V(1073997631)
    val firstHandlerChanged = composerImpl.h(viewModel) or composerImpl.h(context)
    var firstHandler: Any? = composerImpl.K()
    // The handler is rebuilt when viewModel or context changes or nothing is stored yet, so the
    // picker is given one holding the current view model and context.
    if (firstHandlerChanged || firstHandler == empty) {
      firstHandler = PickedMediaHandler(viewModel, context, 0)
      composerImpl.f0(firstHandler)
    }
    composerImpl.p(false)
    val singleVisualMediaPicker = L6_2.i(mediaContract, firstHandler as pd.c_2, composerImpl)
    val secondMediaContract = PickVisualMedia()
    composerImpl.V(1074006759)
    val secondHandlerChanged = composerImpl.h(viewModel) or composerImpl.h(context)
    var secondHandler: Any? = composerImpl.K()
    if (secondHandlerChanged || secondHandler == empty) {
      secondHandler = PickedMediaHandler(viewModel, context, 1)
      composerImpl.f0(secondHandler)
    }
    composerImpl.p(false)
    val multipleVisualMediaPicker = L6_2.i(secondMediaContract, secondHandler as pd.c_2, composerImpl)
    val effectKey = A_2.a
    composerImpl.V(1074016356)
    // Each mask picks one callback's group out of dirty and compares it with that group's upper
    // value, for example 0x380 against 256 for navigateToAddLocationScreen. openPhotoViewerScreen
    // (0x1c00) is not in this key because the effect does not take it; it keys the grid instead.
    // permissionsState and both pickers are also part of the key.
    val effectChanged = ((dirty and 0x70) == 32) or composerImpl.h(viewModel) or
      ((dirty and 0x380) == 256) or ((dirty and 0xe000) == 16384) or
      ((dirty and 0x70000) == 131072) or composerImpl.h(context) or
      ((dirty and 0x380000) == 1048576) or ((dirty and 0x1c00000) == 8388608) or
      composerImpl.f(permissionsState) or composerImpl.h(singleVisualMediaPicker) or
      composerImpl.h(multipleVisualMediaPicker)
    var effect: Any? = composerImpl.K()
    if (effectChanged || effect == empty) {
      // The navigation callbacks, showSnackBar, openDialogScreen, both dialog button actions,
      // permissionsState and the two pickers are passed to nothing else in PhotosScreen, so
      // changes to what they trigger happen through this object.
      val screenEffect = PhotosScreenEffect(
        viewModel,
        navigateToEventCapacityScreen,
        navigateToAddLocationScreen,
        showSnackBar,
        openDialogScreen,
        context,
        dialogConfirmButtonAction,
        dialogDismissButtonAction,
        permissionsState,
        singleVisualMediaPicker,
        multipleVisualMediaPicker,
        null
      )
      composerImpl.f0(screenEffect)
      effect = screenEffect
    }
    composerImpl.p(false)
    D0.e_2.g(composerImpl, effectKey, effect as pd.e_2)
    val modifierCompanion = P0.o_2.b
    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
    val landingPageColors = m7_2.h()
    val backgroundShape = L.a
    // The outer box fills the size with the y colour from m7_2.h() and shape L.a; the fee sheet,
    // both dialogs and the column are all emitted inside it.
    val boxModifier = androidx.compose.foundation.a_2.b(fillMaxSize, landingPageColors.y, backgroundShape)
    val boxPolicy: I_2 = i0.n_2.e(P0.b_2.w, false)
    val boxKeyHash = composerImpl.P
    val boxLocals: q0_2 = composerImpl.m()
    val boxMaterialized = P0.a_2.c(composerImpl, boxModifier)
    val nodeFactory = o1.j.b
    // Z(), then l(nodeFactory) when O is true or i0() otherwise, then the D0.e_2.Y and m0_2.v
    // steps in this order make up the box; the column below repeats the same sequence and reuses
    // these setters.
    composerImpl.Z()
    if (composerImpl.O) {
      composerImpl.l(nodeFactory)
    } else {
      composerImpl.i0()
    }
    val setMeasurePolicy = o1.j.g
    D0.e_2.Y(composerImpl, boxPolicy, setMeasurePolicy)
    val setCompositionLocals = o1.j.f
    D0.e_2.Y(composerImpl, boxLocals, setCompositionLocals)
    val setCompositeKeyHash = o1.j.j
    if (composerImpl.O || composerImpl.K() != boxKeyHash) {
      m0_2.v(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
    }
    val setModifier = o1.j.d
    D0.e_2.Y(composerImpl, boxMaterialized, setModifier)
    composerImpl.V(-1003183260)
    // The sheet needs both showFeeSheet and a non-null feeInformation; with the flag set but no
    // information, nothing is drawn.
    if ((uiState.value as PhotosUiState).showFeeSheet) {
      val feeInformation = (uiState.value as PhotosUiState).feeInformation
      if (feeInformation != null) {
        val sheetState: m3_2 = t2_2.f(null, composerImpl, 0, 3)
        val topCorner = 13f
        val bottomCorner = 0f
        // p0.f_2.b receives topCorner twice, then bottomCorner twice.
        val sheetShape = p0.f_2.b(topCorner, topCorner, bottomCorner, bottomCorner)
        val sheetColors = m7_2.h()
        composerImpl.V(1977355136)
        val dismissChanged = composerImpl.h(viewModel)
        var dismissAction: Any? = composerImpl.K()
        if (dismissChanged || dismissAction == empty) {
          // The dismiss action depends only on viewModel, so it is rebuilt only when h(viewModel)
          // is true or nothing is stored yet.
          dismissAction = FeeSheetDismissAction(viewModel, 4)
          composerImpl.f0(dismissAction)
        }
        composerImpl.p(false)
        // FeeSheetContent gets the feeInformation read in this run, so the sheet content follows
        // the latest PhotosUiState.
        val sheetContent = L0.d_2.d(2087055053, composerImpl, FeeSheetContent(5, viewModel, feeInformation))
        t2_2.a(
          dismissAction as pd.a_2, null, sheetState, 0.0f, sheetShape, sheetColors.H, 0L, 0.0f, 0L,
          null, null, null, sheetContent, composerImpl, 805306368
        )
      }
    }
    // Dialog holding the time picker, shown for either of the two time flags
    if ((e0.a_2.r(composerImpl, false, -1002848488, dismissDialogVisible) as Boolean) || photoViewerVisible.value) {
      // dismissDialogVisible is read through e0.a_2.r while photoViewerVisible is read from value
      // directly. HideTimeDialogs is built only when the slot is empty, which holds because both
      // states it closes over are created once.
      composerImpl.V(-1002849305)
      var hideTimeDialogs: Any? = composerImpl.K()
      if (hideTimeDialogs == empty) {
        hideTimeDialogs = HideTimeDialogs(dismissDialogVisible, photoViewerVisible, 0)
        composerImpl.f0(hideTimeDialogs)
      }
      composerImpl.p(false)
      // The confirm button and the dialog content share timePickerState, so both work on the same
      // state object; the button also gets both visibility flags.
      val confirmButton = L0.d_2.d(
        -1431057500, composerImpl,
        TimeDialogConfirmButton(viewModel, timePickerState, dismissDialogVisible, photoViewerVisible, 1)
      )
      val dismissButton = L0.d_2.d(
        -4661662, composerImpl,
        TimeDialogDismissButton(dismissDialogVisible, photoViewerVisible, 0)
      )
      val dialogColors = m7_2.h()
      // Both dialogs call A0.m0_2.a with the same argument layout: hide action, confirm button,
      // dismiss button, colours from h0_2.c with only the first colour taken from m7_2.h().y, and
      // the content last.
      A0.m0_2.a(
        hideTimeDialogs as pd.a_2, confirmButton, null, dismissButton, null, 0.0f,
        h0_2.c(
          dialogColors.y, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, composerImpl,
          33554430
        ),
        null, L0.d_2.d(222892973, composerImpl, TimeDialogContent(0, timePickerState)), composerImpl, 100666422
      )
    }
    // Dialog holding the date picker
    if (e0.a_2.r(composerImpl, false, -1002700787, confirmDialogVisible) as Boolean) {
      // Mirrors the time dialog but uses only confirmDialogVisible; HideDateDialog and
      // DateDialogDismissButton take just that state, while the confirm button and
      // DateDialogContent share feePhotos.
      composerImpl.V(-1002701855)
      var hideDateDialog: Any? = composerImpl.K()
      if (hideDateDialog == empty) {
        hideDateDialog = HideDateDialog(confirmDialogVisible, 5)
        composerImpl.f0(hideDateDialog)
      }
      composerImpl.p(false)
      val confirmButton = L0.d_2.d(
        907762883, composerImpl,
        DateDialogConfirmButton(feePhotos, viewModel, confirmDialogVisible, 2)
      )
      val dismissButton = L0.d_2.d(-1960808575, composerImpl, DateDialogDismissButton(confirmDialogVisible, 0))
      A0.m0_2.a(
        hideDateDialog as pd.a_2, confirmButton, null, dismissButton, null, 0.0f,
        h0_2.c(
          m7_2.h().y, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, composerImpl,
          33554430
        ),
        null, L0.d_2.d(-1733253940, composerImpl, DateDialogContent(feePhotos, 0)), composerImpl, 100666422
      )
    }
    composerImpl.p(false)
    // The column fills the box through m7_2.d and reuses nodeFactory and the setters taken for the
    // box.
    val columnModifier = m7_2.d(composerImpl, fillMaxSize)
    val columnPolicy = i0.s_2.a(i0.i_2.c, P0.b_2.n0, composerImpl, 0)
    val columnKeyHash = composerImpl.P
    val columnLocals: q0_2 = composerImpl.m()
    val columnMaterialized = P0.a_2.c(composerImpl, columnModifier)
    composerImpl.Z()
    if (composerImpl.O) {
      composerImpl.l(nodeFactory)
    } else {
      composerImpl.i0()
    }
    D0.e_2.Y(composerImpl, columnPolicy, setMeasurePolicy)
    D0.e_2.Y(composerImpl, columnLocals, setCompositionLocals)
    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
      m0_2.v(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
    }
    D0.e_2.Y(composerImpl, columnMaterialized, setModifier)
    // Two-column photo grid
    val gridCells = k0.a_2(2)
    val gridModifier = e0.a_2.I(androidx.compose.animation.b_2.a(modifierCompanion, null, 3))
    val gridSpacing = i0.i_2.g(8f)
    composerImpl.V(1978022432)
    // The grid content is rebuilt when uiState, viewModel or openPhotoViewerScreen changes; (dirty
    // and 0x1c00) == 2048 tests the fourth parameter's group, bits 10 to 12, for its upper value.
    val gridChanged = composerImpl.f(uiState) or composerImpl.h(viewModel) or ((dirty and 0x1c00) == 2048)
    var gridContent: Any? = composerImpl.K()
    if (gridChanged || gridContent == empty) {
      // PhotoGridContent receives all three dialog states and openPhotoViewerScreen; they are the
      // same objects the two dialog blocks test.
      val photoGridContent = PhotoGridContent(
        uiState,
        viewModel,
        confirmDialogVisible,
        dismissDialogVisible,
        photoViewerVisible,
        openPhotoViewerScreen,
        0
      )
      composerImpl.f0(photoGridContent)
      gridContent = photoGridContent
    }
    composerImpl.p(false)
    z3_2.b(
      gridCells, gridModifier, null, null, null, gridSpacing, null, false, gridContent as pd.c_2,
      composerImpl, 1572864, 444
    )
    // Two p(true) calls follow the two Z() sequences above, the column's first and then the outer
    // box's.
    composerImpl.p(true)
    composerImpl.p(true)
  }
  // Runs whether or not the body was skipped; the restart object gets the original changed, not
  // dirty, plus every parameter except composer.
  val scope: w0? = composerImpl.t()
  if (scope != null) {
    scope.d = PhotosScreenRestart(
      viewModel,
      navigateToEventCapacityScreen,
      navigateToAddLocationScreen,
      openPhotoViewerScreen,
      showSnackBar,
      openDialogScreen,
      dialogConfirmButtonAction,
      dialogDismissButtonAction,
      changed
    )
  }
}

/**
 * Writes value straight into state with no comparison or other effect; the two setters below do
 * the same.
 */
fun setConfirmDialogVisible(
  state: f0_2<Boolean>,
  value: Boolean,
) {
  state.value = value
}

fun setDismissDialogVisible(
  state: f0_2<Boolean>,
  value: Boolean,
) {
  state.value = value
}

fun setPhotoViewerVisible(
  state: f0_2<Boolean>,
  value: Boolean,
) {
  state.value = value
}

/**
 * Draws one PhotoThumbnail as a rounded image with up to three animated layers on top; the four
 * parameters share dirty in three-bit groups as in PhotosScreen.
 */
fun PhotoThumbnailItem(
  modifier: P0.r_2,
  thumbnail: PhotoThumbnail,
  onPhotoSelected: pd.c_2,
  onLongClickLabel: pd.c_2,
  composer: D0.n_2,
  changed: Int,
) {
  val composerImpl = composer as D0.r_2
  composerImpl.X(-53733830)
  val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or
    (if (composerImpl.h(thumbnail)) 32 else 16) or
    (if (composerImpl.h(onPhotoSelected)) 256 else 128) or
    (if (composerImpl.h(onLongClickLabel)) 2048 else 1024)
  // The mask 0x493 checks bit 0 and the lower flag of the four groups; 1170 is 2 + 16 + 128 +
  // 1024, the value dirty holds when changed is 0 and all four checks are false.
  if ((dirty and 0x493) == 1170 && composerImpl.B()) {
    composerImpl.O()
  } else {
    // The item only reacts to clicks while none of its blocking flags is set
    val isSelectable = !thumbnail.isDisabled && !thumbnail.isPending && !thumbnail.isLocked
    // Example: a thumbnail with isPending true is not selectable, so it gets the plain modifier
    // chain with no click handler, and the disabled layer below animates in.
    composerImpl.V(966204266)
    val selectionModifier: P0.r_2
    if (isSelectable) {
      // Both branches build the same chain from modifier with cornerRadius, topPadding and
      // horizontalPadding; only this branch wraps it in a_2.e with the indication and click
      // action.
      val sizedModifier = androidx.compose.foundation.layout.c_2.g(
        androidx.compose.foundation.layout.c_2.b(
          V4.X3_2.b(modifier, p0.f_2.a(cornerRadius)), 0.0f, topPadding, 1
        ),
        horizontalPadding
      )
      composerImpl.V(966215266)
      val rememberedSource: Any? = composerImpl.K()
      val empty = D0.m_2.a
      // The interaction source comes from the value K() returns when it is not empty and is
      // otherwise created by m0_2.l.
      val interactionSource = (if (rememberedSource == empty) m0_2.l(composerImpl) else rememberedSource) as h0.j
      composerImpl.p(false)
      val indication = U2_2.b(m7_2.h().n)
      composerImpl.V(966212926)
      // (dirty and 0x380) == 256 tests whether onPhotoSelected carries its upper flag; the action
      // is also rebuilt when thumbnail changes, since PhotoThumbnailClickAction holds both.
      val clickChanged = ((dirty and 0x380) == 256) or composerImpl.h(thumbnail)
      var onClick: Any? = composerImpl.K()
      if (clickChanged || onClick == empty) {
        onClick = PhotoThumbnailClickAction(onPhotoSelected, thumbnail, 0)
        composerImpl.f0(onClick)
      }
      composerImpl.p(false)
      selectionModifier = androidx.compose.foundation.a_2.e(
        sizedModifier, interactionSource, indication, false, null, onClick as pd.a_2, 28
      )
    } else {
      selectionModifier = androidx.compose.foundation.layout.c_2.g(
        androidx.compose.foundation.layout.c_2.b(
          V4.X3_2.b(modifier, p0.f_2.a(cornerRadius)), 0.0f, topPadding, 1
        ),
        horizontalPadding
      )
    }
    composerImpl.p(false)
    val boxPolicy: I_2 = i0.n_2.e(P0.b_2.w, false)
    val boxKeyHash = composerImpl.P
    val boxLocals: q0_2 = composerImpl.m()
    val boxMaterialized = P0.a_2.c(composerImpl, selectionModifier)
    val nodeFactory = o1.j.b
    composerImpl.Z()
    if (composerImpl.O) {
      composerImpl.l(nodeFactory)
    } else {
      composerImpl.i0()
    }
    D0.e_2.Y(composerImpl, boxPolicy, o1.j.g)
    D0.e_2.Y(composerImpl, boxLocals, o1.j.f)
    val setCompositeKeyHash = o1.j.j
    if (composerImpl.O || composerImpl.K() != boxKeyHash) {
      m0_2.v(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
    }
    D0.e_2.Y(composerImpl, boxMaterialized, o1.j.d)
    val boxScope = androidx.compose.foundation.layout.b_2.a
    // showPreview chooses previewModel over imageModel; the placeholder from K4_2.c is passed
    // alongside either one.
    val painter: Any? = if (thumbnail.showPreview) thumbnail.previewModel else thumbnail.imageModel
    val placeholder = K4_2.c(2131231109, 0, composerImpl)
    val modifierCompanion = P0.o_2.b
    val imageModifier = androidx.compose.foundation.layout.c_2.g(modifierCompanion, horizontalPadding)
    val center = P0.b_2.H
    m3.l_2.b(
      painter, V4.X3_2.b(boxScope.a(imageModifier, center), p0.f_2.a(cornerRadius)), null, placeholder,
      composerImpl, 48, 64488
    )
    val overlayModifier = boxScope.a(androidx.compose.foundation.layout.a_2.l(modifierCompanion, 8f), P0.b_2.y)
    // Overlay layer: visible only when the thumbnail is selectable and not selected. Example: a
    // selectable thumbnail with isSelected true hides it and shows the selected layer instead.
    androidx.compose.animation.a_2.d(
      isSelectable && !thumbnail.isSelected, overlayModifier,
      b0.A_2.c(c0.e_2.t(300, 0, null, 6), 2),
      b0.A_2.d(c0.e_2.t(300, 0, null, 6), 2), null,
      L0.d_2.d(137490076, composerImpl, PhotoThumbnailOverlayContent(onLongClickLabel, thumbnail, 0)),
      composerImpl, 200064, 16
    )
    // Disabled layer: visible whenever isSelectable is false, regardless of isSelected, so a
    // locked and selected thumbnail shows both this and the selected layer.
    androidx.compose.animation.a_2.d(
      !isSelectable,
      androidx.compose.foundation.layout.c_2.g(
        androidx.compose.foundation.layout.c_2.b(
          androidx.compose.foundation.layout.c_2.e(boxScope.a(modifierCompanion, center), 1.0f),
          0.0f, topPadding, 1
        ),
        horizontalPadding
      ),
      b0.A_2.c(c0.e_2.t(300, 0, null, 6), 2),
      b0.A_2.d(c0.e_2.t(300, 0, null, 6), 2), null,
      EventPhotosScreenSingletons.thumbnailDisabledContent, composerImpl, 200064, 16
    )
    val selectedModifier = androidx.compose.foundation.layout.c_2.g(
      androidx.compose.foundation.layout.c_2.b(
        androidx.compose.foundation.layout.c_2.e(boxScope.a(modifierCompanion, center), 1.0f),
        0.0f, topPadding, 1
      ),
      horizontalPadding
    )
    val enter: F_2 = b0.A_2.c(c0.e_2.t(300, 0, null, 6), 2)
    val exit: G_2 = b0.A_2.d(c0.e_2.t(300, 0, null, 6), 2)
    val selectedContent = EventPhotosScreenSingletons.thumbnailSelectedContent
    // Selected layer: follows isSelected alone; all three layers use enter and exit values built
    // the same way from 300.
    androidx.compose.animation.a_2.d(
      thumbnail.isSelected, selectedModifier, enter, exit, null, selectedContent, composerImpl, 200064, 16
    )
    composerImpl.p(true)
  }
  // PhotoThumbnailItemRestart receives the caller's changed rather than dirty, plus a trailing 0.
  val scope: w0? = composerImpl.t()
  if (scope != null) {
    scope.d = PhotoThumbnailItemRestart(modifier, thumbnail, onPhotoSelected, onLongClickLabel, changed, 0)
  }
}

/**
 * Same structure as PhotoThumbnailItem applied to a PhotoAlbum, with AlbumClickAction,
 * AlbumOverlayContent and the album singletons; a layout change in one of the two usually needs
 * the same change in the other to keep both alike.
 */
fun AlbumItem(
  modifier: P0.r_2,
  album: PhotoAlbum,
  onAlbumSelected: pd.c_2,
  onLongClickLabel: pd.c_2,
  composer: D0.n_2,
  changed: Int,
) {
  val composerImpl = composer as D0.r_2
  composerImpl.X(-1186566755)
  val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or
    (if (composerImpl.h(album)) 32 else 16) or
    (if (composerImpl.h(onAlbumSelected)) 256 else 128) or
    (if (composerImpl.h(onLongClickLabel)) 2048 else 1024)
  if ((dirty and 0x493) == 1170 && composerImpl.B()) {
    composerImpl.O()
  } else {
    // The item only reacts to clicks while none of its blocking flags is set
    val isSelectable = !album.isDisabled && !album.isPending && !album.isLocked
    // Example: album.isLocked true makes isSelectable false, so no click modifier is attached and
    // albumDisabledContent animates in.
    composerImpl.V(-1767047525)
    val selectionModifier: P0.r_2
    if (isSelectable) {
      val sizedModifier = androidx.compose.foundation.layout.c_2.g(
        androidx.compose.foundation.layout.c_2.b(
          V4.X3_2.b(modifier, p0.f_2.a(cornerRadius)), 0.0f, topPadding, 1
        ),
        horizontalPadding
      )
      composerImpl.V(-1767036525)
      val rememberedSource: Any? = composerImpl.K()
      val empty = D0.m_2.a
      val interactionSource = (if (rememberedSource == empty) m0_2.l(composerImpl) else rememberedSource) as h0.j
      composerImpl.p(false)
      val indication = U2_2.b(m7_2.h().n)
      composerImpl.V(-1767038865)
      // Rebuilt when onAlbumSelected's group (0x380) holds 256 or album changes, since
      // AlbumClickAction holds both.
      val clickChanged = ((dirty and 0x380) == 256) or composerImpl.h(album)
      var onClick: Any? = composerImpl.K()
      if (clickChanged || onClick == empty) {
        onClick = AlbumClickAction(onAlbumSelected, album, 0)
        composerImpl.f0(onClick)
      }
      composerImpl.p(false)
      selectionModifier = androidx.compose.foundation.a_2.e(
        sizedModifier, interactionSource, indication, false, null, onClick as pd.a_2, 28
      )
    } else {
      selectionModifier = androidx.compose.foundation.layout.c_2.g(
        androidx.compose.foundation.layout.c_2.b(
          V4.X3_2.b(modifier, p0.f_2.a(cornerRadius)), 0.0f, topPadding, 1
        ),
        horizontalPadding
      )
    }
    composerImpl.p(false)
    val boxPolicy: I_2 = i0.n_2.e(P0.b_2.w, false)
    val boxKeyHash = composerImpl.P
    val boxLocals: q0_2 = composerImpl.m()
    val boxMaterialized = P0.a_2.c(composerImpl, selectionModifier)
    val nodeFactory = o1.j.b
    composerImpl.Z()
    if (composerImpl.O) {
      composerImpl.l(nodeFactory)
    } else {
      composerImpl.i0()
    }
    D0.e_2.Y(composerImpl, boxPolicy, o1.j.g)
    D0.e_2.Y(composerImpl, boxLocals, o1.j.f)
    val setCompositeKeyHash = o1.j.j
    if (composerImpl.O || composerImpl.K() != boxKeyHash) {
      m0_2.v(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
    }
    D0.e_2.Y(composerImpl, boxMaterialized, o1.j.d)
    val boxScope = androidx.compose.foundation.layout.b_2.a
    // showPreview picks previewModel, otherwise imageModel is drawn, both through m3.l_2.b with
    // the same modifier and placeholder.
    val painter: Any? = if (album.showPreview) album.previewModel else album.imageModel
    val placeholder = K4_2.c(2131231109, 0, composerImpl)
    val modifierCompanion = P0.o_2.b
    val imageModifier = androidx.compose.foundation.layout.c_2.g(modifierCompanion, horizontalPadding)
    val center = P0.b_2.H
    m3.l_2.b(
      painter, V4.X3_2.b(boxScope.a(imageModifier, center), p0.f_2.a(cornerRadius)), null, placeholder,
      composerImpl, 48, 64488
    )
    val overlayModifier = boxScope.a(androidx.compose.foundation.layout.a_2.l(modifierCompanion, 8f), P0.b_2.y)
    // Overlay only for a selectable, unselected album; AlbumOverlayContent gets onLongClickLabel
    // and album.
    androidx.compose.animation.a_2.d(
      isSelectable && !album.isSelected, overlayModifier,
      b0.A_2.c(c0.e_2.t(300, 0, null, 6), 2),
      b0.A_2.d(c0.e_2.t(300, 0, null, 6), 2), null,
      L0.d_2.d(-1001340165, composerImpl, AlbumOverlayContent(onLongClickLabel, album, 0)),
      composerImpl, 200064, 16
    )
    // Shown for any album with isDisabled, isPending or isLocked set.
    androidx.compose.animation.a_2.d(
      !isSelectable,
      androidx.compose.foundation.layout.c_2.g(
        androidx.compose.foundation.layout.c_2.b(
          androidx.compose.foundation.layout.c_2.e(boxScope.a(modifierCompanion, center), 1.0f),
          0.0f, topPadding, 1
        ),
        horizontalPadding
      ),
      b0.A_2.c(c0.e_2.t(300, 0, null, 6), 2),
      b0.A_2.d(c0.e_2.t(300, 0, null, 6), 2), null,
      EventPhotosScreenSingletons.albumDisabledContent, composerImpl, 200064, 16
    )
    val selectedModifier = androidx.compose.foundation.layout.c_2.g(
      androidx.compose.foundation.layout.c_2.b(
        androidx.compose.foundation.layout.c_2.e(boxScope.a(modifierCompanion, center), 1.0f),
        0.0f, topPadding, 1
      ),
      horizontalPadding
    )
    val enter: F_2 = b0.A_2.c(c0.e_2.t(300, 0, null, 6), 2)
    val exit: G_2 = b0.A_2.d(c0.e_2.t(300, 0, null, 6), 2)
    val selectedContent = EventPhotosScreenSingletons.albumSelectedContent
    // Follows album.isSelected alone, so it can overlap the disabled layer.
    androidx.compose.animation.a_2.d(
      album.isSelected, selectedModifier, enter, exit, null, selectedContent, composerImpl, 200064, 16
    )
    composerImpl.p(true)
  }
  // Registered even when the body was skipped; AlbumItemRestart receives the caller's changed, not
  // dirty.
  val scope: w0? = composerImpl.t()
  if (scope != null) {
    scope.d = AlbumItemRestart(modifier, album, onAlbumSelected, onLongClickLabel, changed, 0)
  }
}
