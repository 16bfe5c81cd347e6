/*
 * Runs the save step of the skill picker as a one-shot coroutine body. It reads the current
 * AddSkillsScreenState from the owner's store, gathers the skills marked selected and sends one
 * event back through the owner's sendEvent. The body finishes synchronously and returns Unit on
 * every path. Nothing is kept between runs except the owner reference.
 */
package app.editor;

import app.errors.BaseViewModel;
import app.ui.card.ConfirmAction;
import app.ui3.AppUtilsKt;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import skill.entity.SkillInformationViewEntity;
import skill.entity.SkillsViewEntity;
import skills.events.AddSkillsScreenState;
import skills.events.ErrorEvent;
import skills.events.ShowSelectedSkillAndGoBackEvent;

import java.util.ArrayList;

public final class SaveClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FollowingsViewModel owner;

    public SaveClickCoroutine(FollowingsViewModel followingsViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = followingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        return new SaveClickCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke creates a new instance and runs its body at once, with Unit as the resumed
        // result. It ignores what invokeSuspend returns and always answers Unit.
        SaveClickCoroutine coroutine = (SaveClickCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Sends an error event when no skill is selected, otherwise returns with the first selected skill.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        BaseViewModel viewModel = this.owner;
        SkillsViewEntity skillsViewEntity = ((AddSkillsScreenState) viewModel.store.getValue()).skillsViewEntity;
        boolean isNull = AppUtilsKt.isNull(skillsViewEntity);
        Unit unit = Unit.INSTANCE;
        if (isNull) {
            BaseViewModel viewModel1 = this.owner;
            // The error carries a ConfirmAction that names the owner's saveButtonClicked method,
            // which returns a Job. The two error paths differ only in the last integer argument: 4
            // here and 5 below.
            ConfirmAction confirmAction = new ConfirmAction(0, viewModel1, FollowingsViewModel.class, "saveButtonClicked", "saveButtonClicked()Lkotlinx/coroutines/Job;", 8, 4);
            viewModel1.sendEvent(new ErrorEvent(confirmAction));
            return unit;
        }
        // This is reached only when isNull reported false; a value that is still null here fails
        // with IllegalArgumentException.
        if (skillsViewEntity == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ArrayList list = new ArrayList<>();
        for (Object element : skillsViewEntity.skills) {
            Object skill;
            Object skillCopy = skill = element;
            if (((SkillInformationViewEntity) skill).isSelected()) {
                list.add(skillCopy);
            }
        }
        if (list.isEmpty()) {
            BaseViewModel viewModel2 = this.owner;
            ConfirmAction confirmAction2 = new ConfirmAction(0, viewModel2, FollowingsViewModel.class, "saveButtonClicked", "saveButtonClicked()Lkotlinx/coroutines/Job;", 8, 5);
            viewModel2.sendEvent(new ErrorEvent(confirmAction2));
            return unit;
        }
        // List order decides the result: for skills [A unselected, B selected, C selected] the
        // event carries B.
        SkillInformationViewEntity first = (SkillInformationViewEntity) list.get(0);
        viewModel.sendEvent(new ShowSelectedSkillAndGoBackEvent(first));
        return unit;
    }
}
