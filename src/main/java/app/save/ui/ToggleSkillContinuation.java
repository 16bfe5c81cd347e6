/*
 * Toggles one skill in the SaveViewModel's current skills state and emits a new state, never
 * selecting a skill when nine or more are already selected. invoke creates a fresh instance
 * through create and runs invokeSuspend once. invokeSuspend reads the store, rebuilds the skill
 * list and applies the toggle and the enable rules. It then emits state.copy with the new list, a
 * flag for whether any skill is selected, and whether enabled flags were rewritten for all other
 * skills.
 */
package app.save.ui;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.ui3.UserListMappersKt;

import app.ui3.ResultUtils;

import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import settings.state.ProfileSkillsSettingScreenState;

import skill.entity.SkillInformationViewEntity;

import skill.entity.SkillsViewEntity;

import java.util.ArrayList;

public final class ToggleSkillContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SkillInformationViewEntity skill;
    public final SaveViewModel viewModel;

    public ToggleSkillContinuation(SaveViewModel viewModel, SkillInformationViewEntity skill, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.skill = skill;
    }

    /**
     * The value argument is ignored. The new instance reuses this view model and skill with the
     * given completion.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ToggleSkillContinuation(viewModel, skill, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ToggleSkillContinuation continuation = (ToggleSkillContinuation)this.create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is not returned; invoke always returns Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        BaseViewModel viewModel = this.viewModel;
        ProfileSkillsSettingScreenState state = (ProfileSkillsSettingScreenState)viewModel.store.getValue();
        // Nothing is emitted, and Unit is returned, when the skills view entity is missing,
        // whether UserListMappersKt.isNull reports it or the field is null.
        boolean skillsMissing = UserListMappersKt.isNull(state.skillsViewEntity);
        Unit unit = Unit.INSTANCE;
        if (!skillsMissing) {
            SkillsViewEntity skillsViewEntity = state.skillsViewEntity;
            if (skillsViewEntity != null) {
                ArrayList skills = skillsViewEntity.skills;
                // Builds a list of item.copy results carrying each skill's current id, name,
                // sticker, selected and enabled values, then a mutable list from it. Every edit
                // below is made on the entries of updatedSkills.
                ArrayList copiedSkills = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skills, 10));
                for (SkillInformationViewEntity item : (ArrayList<SkillInformationViewEntity>) skills) {
                    copiedSkills.add(item.copy(item.id, item.getName(), item.getSticker(), item.isSelected(), item.isEnabled()));
                }
                ArrayList updatedSkills = (ArrayList) CollectionsKt.toMutableList(copiedSkills);
                // Counts the skills selected before the toggle; this count picks the branch below.
                ArrayList selectedSkills = new ArrayList<>();
                for (Object item : updatedSkills) {
                    if (((SkillInformationViewEntity)item).isSelected()) {
                        selectedSkills.add(item);
                    }
                }
                SkillInformationViewEntity target = this.skill;
                // The branch follows the selection flag of the passed skill, not of its list
                // entry. The entry is found by id.
                boolean wasSelected = target.isSelected();
                Object match = null;
                int targetId = target.id;
                boolean updateAllSkills;
                if (wasSelected) {
                    // With fewer than nine selected, only the matching entry is deselected.
                    // Nothing changes if no id matches, but a state is still emitted.
                    if (selectedSkills.size() < 9) {
                        for (Object item : updatedSkills) {
                            if (targetId == ((SkillInformationViewEntity)item).id) {
                                match = item;
                                break;
                            }
                        }
                        SkillInformationViewEntity matchedSkill = (SkillInformationViewEntity)match;
                        if (matchedSkill != null) {
                            matchedSkill.setSelected(false);
                        }
                        updateAllSkills = false;
                    } else {
                        // The limit was reached: deselect this skill and enable all others again.
                        ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updatedSkills, 10));
                        // For example, with nine selected and the target among them, the result
                        // has eight selected and every other skill enabled.
                        for (SkillInformationViewEntity item : (ArrayList<SkillInformationViewEntity>) updatedSkills) {
                            if (targetId == item.id) {
                                item.setSelected(false);
                            } else {
                                item.setEnabled(true);
                            }
                            results.add(unit);
                        }
                        updateAllSkills = true;
                    }
                } else {
                    // With nine or more already selected, an unselected skill cannot be added, so
                    // the method returns without emitting.
                    if (selectedSkills.size() >= 9) {
                        return unit;
                    }
                    // Below eight selected the target is simply selected. At exactly eight, the
                    // next branch makes it the ninth.
                    if (selectedSkills.size() != 8) {
                        for (Object item : updatedSkills) {
                            if (targetId == ((SkillInformationViewEntity)item).id) {
                                match = item;
                                break;
                            }
                        }
                        SkillInformationViewEntity matchedSkill = (SkillInformationViewEntity)match;
                        if (matchedSkill != null) {
                            matchedSkill.setSelected(true);
                        }
                        updateAllSkills = false;
                    } else {
                        // This selection reaches the limit: only selected skills stay enabled.
                        ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updatedSkills, 10));
                        // For example, with eight selected, adding a ninth sets every other
                        // skill's enabled flag to its selected flag, so only the nine selected
                        // stay enabled.
                        for (SkillInformationViewEntity item : (ArrayList<SkillInformationViewEntity>) updatedSkills) {
                            if (targetId == item.id) {
                                item.setSelected(true);
                            } else {
                                item.setEnabled(item.isSelected());
                            }
                            results.add(unit);
                        }
                        updateAllSkills = true;
                    }
                }
                // Recounts after the toggle, so the emitted flag is true only if at least one
                // skill is still selected.
                ArrayList nowSelected = new ArrayList<>();
                for (Object item : updatedSkills) {
                    if (((SkillInformationViewEntity)item).isSelected()) {
                        nowSelected.add(item);
                    }
                }
                int selectedCount = nowSelected.size();
                // Both loading flags are carried over from the state read above. updateAllSkills
                // is true only in the two limit branches that rewrote the enabled flag of every
                // other entry.
                viewModel.emit(state.copy(new SkillsViewEntity(updatedSkills), state.getInformationFetcherLoading(), state.isSubmitLoading(), selectedCount > 0, updateAllSkills));
            }
        }
        return unit;
    }
}
