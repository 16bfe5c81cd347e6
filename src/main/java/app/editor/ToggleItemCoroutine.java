/*
 * Handles a tap on one skill in the picker. The coroutine body reads the current
 * AddSkillsScreenState and copies its skill list. It then changes the selected and enabled flags
 * on the copies according to the tapped item and the current selection, and emits a state copy
 * built from the edited list. The tapped item's own selected flag picks the branch, while skills
 * are matched by id in the copied list. Nothing suspends, and the body returns Unit whether or not
 * it emits.
 */
package app.editor;

import app.errors.BaseViewModel;
import app.ui3.AppUtilsKt;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import skill.entity.SkillInformationViewEntity;
import skill.entity.SkillsViewEntity;
import skills.events.AddSkillsScreenState;

import java.util.ArrayList;

public final class ToggleItemCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FollowingsViewModel owner;
    /**
     * The tapped skill as captured when the coroutine was made; only its selected flag and its id
     * are read.
     */
    public final SkillInformationViewEntity item;

    public ToggleItemCoroutine(FollowingsViewModel followingsViewModel, SkillInformationViewEntity item, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = followingsViewModel;
        this.item = item;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        return new ToggleItemCoroutine(owner, item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ToggleItemCoroutine coroutine = (ToggleItemCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Toggles the item's selection on copies of the skills and updates which skills stay enabled.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        BaseViewModel viewModel = owner;
        AddSkillsScreenState value = (AddSkillsScreenState) viewModel.store.getValue();
        boolean isNull = AppUtilsKt.isNull(value.skillsViewEntity);
        Unit unit = Unit.INSTANCE;
        // When the skills are missing, nothing is emitted and the state stays as it was.
        if (!isNull) {
            SkillsViewEntity skillsViewEntity = value.skillsViewEntity;
            if (skillsViewEntity != null) {
                ArrayList skillList;
                // Copies every skill field by field into a list presized to the source size. The
                // edits below act on the objects that copy returned, not on the entries held in
                // the current state.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skillList = skillsViewEntity.skills, 10));
                for (SkillInformationViewEntity skill : (ArrayList<SkillInformationViewEntity>) skillList) {
                    list.add(skill.copy(skill.id, skill.getName(), skill.getSticker(), skill.isSelected(), skill.isEnabled()));
                }
                ArrayList list1 = (ArrayList) CollectionsKt.toMutableList(list);
                ArrayList list2 = new ArrayList<>();
                // list2 is the selection before this tap. It decides between the branches that
                // change one flag and the branches that rewrite every skill.
                for (Object element : list1) {
                    Object skill;
                    Object skillCopy = skill = element;
                    if (((SkillInformationViewEntity) skill).isSelected()) {
                        list2.add(skillCopy);
                    }
                }
                SkillInformationViewEntity target = this.item;
                boolean selected = target.isSelected();
                Object found = null;
                boolean defaultFlag = false;
                int targetId = target.id;
                boolean changed;
                // Item already selected: if no copy is selected, only the first copy with its id
                // is deselected. Otherwise that id is deselected, every other skill is enabled
                // again, and the flag sent as the fourth copy argument becomes true.
                if (selected) {
                    if (list2.size() < 1) {
                        for (Object element : list1) {
                            Object candidate;
                            Object candidateCopy = candidate = element;
                            if (targetId == ((SkillInformationViewEntity) candidate).id) {
                                found = candidateCopy;
                                break;
                            }
                        }
                        SkillInformationViewEntity foundSkill = (SkillInformationViewEntity) found;
                        if (foundSkill != null) {
                            foundSkill.setSelected(false);
                        }
                        changed = false;
                    } else {
                        ArrayList list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list1, 10));
                        for (SkillInformationViewEntity skill : (ArrayList<SkillInformationViewEntity>) list1) {
                            if (targetId == skill.id) {
                                skill.setSelected(false);
                            } else {
                                skill.setEnabled(true);
                            }
                            list3.add(unit);
                        }
                        changed = true;
                    }
                } else if (!list2.isEmpty()) {
                    for (Object element : list1) {
                        Object candidate;
                        Object candidateCopy = candidate = element;
                        if (targetId == ((SkillInformationViewEntity) candidate).id) {
                            found = candidateCopy;
                            break;
                        }
                    }
                    SkillInformationViewEntity foundSkill = (SkillInformationViewEntity) found;
                    if (foundSkill != null) {
                        foundSkill.setSelected(true);
                    }
                    changed = false;
                } else {
                    ArrayList list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list1, 10));
                    for (SkillInformationViewEntity skill : (ArrayList<SkillInformationViewEntity>) list1) {
                        if (targetId == skill.id) {
                            skill.setSelected(true);
                        } else {
                            skill.setEnabled(skill.isSelected());
                        }
                        list3.add(unit);
                    }
                    changed = true;
                }
                ArrayList list3 = new ArrayList<>();
                for (Object element : list1) {
                    Object skill;
                    Object skillCopy = skill = element;
                    if (((SkillInformationViewEntity) skill).isSelected()) {
                        list3.add(skillCopy);
                    }
                }
                // Example: ids 1, 2 and 3 are all unselected and item 2 is tapped while
                // unselected. Item 2 becomes selected, 1 and 3 are disabled, and the third and
                // fourth arguments are both true. Tapping 2 again while it is selected deselects
                // it, re-enables 1 and 3, and sends false as the third argument.
                int size = list3.size();
                // The third argument is true only if at least one copy ends up selected; the
                // loading flag is carried over from the state read at the start.
                viewModel.emit(value.copy(new SkillsViewEntity(list1), value.getInformationFetcherLoading(), size > 0 ? true : defaultFlag, changed));
            }
        }
        return unit;
    }
}
