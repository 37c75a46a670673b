/*
 * Client screen for an exit gate block entity, with three modes. PLAY starts a loaded level, SAVE
 * edits and saves a level's name, id, two corner positions, atmosphere and score override, and
 * LOAD requests a level by id. method_25426 builds every widget once. updateWidgets then decides
 * from the current mode which widgets are visible, and method_25394 draws that mode's text fields
 * and labels by hand. Edits reach the server through UpdateExitGateBlockPayload, which is sent on
 * close and before each save or load request. The public setLevelInfo and onLevelActionResult feed
 * level details and action outcomes back into the screen.
 */
package net.bralebex.neonwhite.blocks.screen;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.level.LevelScore;
import net.bralebex.neonwhite.network.LevelActionResultPayload;
import net.bralebex.neonwhite.network.LoadLevelPayload;
import net.bralebex.neonwhite.network.SaveLevelPayload;
import net.bralebex.neonwhite.network.SetNeonModeServerPayload;
import net.bralebex.neonwhite.network.StartLevelPayload;
import net.bralebex.neonwhite.network.UpdateExitGateBlockPayload;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3542;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_5481;
import net.minecraft.class_5676;

@Environment(value= EnvType.CLIENT)
public class ExitGateBlockScreen extends class_437 {
    private static final class_2561 ATMOSPHERE_TEXT = class_2561.method_43471("exit_gate_block.atmosphere");
    private static final class_2561 CORNER_ONE_TEXT = class_2561.method_43471("exit_gate_block.corner_one");
    private static final class_2561 CORNER_TWO_TEXT = class_2561.method_43471("exit_gate_block.corner_two");
    private static final class_2561 EXAMPLE_NAME_TEXT = class_2561.method_43471("exit_gate_block.example.level_name");
    private static final class_2561 EXAMPLE_ID_TEXT = class_2561.method_43471("exit_gate_block.example.level_id");
    private static final class_2561 EXPLANATION_TEXT = class_2561.method_43471("exit_gate_block.explanation");
    private static final class_2561 ISSUE_EXIT_NOT_CONTAINED_TEXT = class_2561.method_43471("exit_gate_block.issue.exit_not_contained");
    private static final class_2561 ISSUE_LEVEL_MISSING_TEXT = class_2561.method_43471("exit_gate_block.issue.level_missing");
    private static final class_2561 ISSUE_MISSING_FIELDS_TEXT = class_2561.method_43471("exit_gate_block.issue.missing_fields");
    private static final class_2561 ISSUE_START_POSITION_TEXT = class_2561.method_43471("exit_gate_block.issue.start_position");
    private static final class_2561 KEYBINDS_TEXT = class_2561.method_43471("exit_gate_block.keybinds");
    private static final class_2561 LEVEL_NAME_TEXT = class_2561.method_43471("exit_gate_block.level_name");
    private static final class_2561 LEVEL_ID_TEXT = class_2561.method_43471("exit_gate_block.level_id");
    private static final class_2561 MISSING_LEVEL_TEXT = class_2561.method_43471("exit_gate_block.missing_level");
    private static final class_2561 OVERRIDE_SCORES_TEXT = class_2561.method_43471("exit_gate_block.override_scores");
    private static final class_2561 WARNING_TEXT = class_2561.method_43471("exit_gate_block.warning");
    /**
     * Block entity being edited. Its position identifies the gate in every payload. The atmosphere
     * and override cyclers write straight into it, so updateExitGateBlock reads those two values
     * back from it rather than from a widget.
     */
    private final ExitGateBlockEntity exitGateBlock;
    /**
     * Starts in PLAY, so a freshly opened screen shows the loaded level or the missing-level text,
     * not the editor.
     */
    private ExitGateBlockMode exitGateBlockMode = ExitGateBlockMode.PLAY;
    /**
     * Set only by setLevelInfo. While false, the start button stays hidden and PLAY mode draws
     * only the missing-level message.
     */
    private boolean levelLoaded = false;
    private String loadedLevelName = "";
    private String loadedAuthor = "";
    /**
     * Leaderboard entries in the order given to setLevelInfo. Rendering shows the first ten, with
     * rank equal to index plus one. Null input becomes an empty list, so size() and iteration need
     * no null check.
     */
    private List<LevelScore> loadedScores = List.of();
    /**
     * Four issue flags, each drawing its own message centred at y 264. updateWidgets clears all of
     * them, so switching mode or receiving level info removes any shown issue.
     */
    private boolean levelMissingIssueActive = false;
    private boolean missingFieldsTextActive = false;
    private boolean exitNotContainedIssueActive = false;
    private boolean startPositionIssueActive = false;
    private class_4185 loadModeButton;
    private class_4185 playModeButton;
    private class_4185 saveModeButton;
    private class_4185 loadLevelButton;
    private class_4185 saveLevelButton;
    private class_4185 startLevelButton;
    private class_342 levelNameField;
    private class_342 levelIdField;
    private class_342 cornerOneXField;
    private class_342 cornerOneYField;
    private class_342 cornerOneZField;
    private class_342 cornerTwoXField;
    private class_342 cornerTwoYField;
    private class_342 cornerTwoZField;
    private class_5676<String> buttonAtmosphere;
    private class_5676<Boolean> buttonOverrideScores;

    public ExitGateBlockScreen(final ExitGateBlockEntity exitGateBlock) {
        super(class_2561.method_43471(ModBlocks.EXIT_GATE.method_9539()));

        this.exitGateBlock = exitGateBlock;
    }

    @Override
    public void method_25419() {
        // Sends the field values after the superclass close, so edits made without pressing save
        // still reach the server. A successful action in onLevelActionResult also closes through
        // this method, which sends one more update.
        super.method_25419();
        updateExitGateBlock();
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Mode selection buttons
        this.loadModeButton = this.method_37063(
                class_4185.method_46430(ExitGateBlockMode.LOAD.asText(), button -> this.updateMode(ExitGateBlockMode.LOAD))
                        .method_46434(20, (int)(this.field_22790 * 0.5F) + 25, 50, 20)
                        .method_46431()
        );

        // Mode buttons are placed by offset from half the screen height: PLAY at -25, SAVE at 0
        // and LOAD at +25. The on-screen order therefore differs from creation order. With height
        // 240, PLAY sits at y 95, SAVE at 120 and LOAD at 145.
        this.playModeButton = this.method_37063(
                class_4185.method_46430(ExitGateBlockMode.PLAY.asText(), button -> this.updateMode(ExitGateBlockMode.PLAY))
                        .method_46434(20, (int)(this.field_22790 * 0.5F) - 25, 50, 20)
                        .method_46431()
        );

        this.saveModeButton = this.method_37063(
                class_4185.method_46430(ExitGateBlockMode.SAVE.asText(), button -> this.updateMode(ExitGateBlockMode.SAVE))
                        .method_46434(20, (int)(this.field_22790 * 0.5F), 50, 20)
                        .method_46431()
        );

        // Play mode
        this.startLevelButton = this.method_37063(
                class_4185.method_46430(class_2561.method_43471("exit_gate_block.button.start_level"), button -> {
                    // Flips neon mode: the server is told first, with the gate position, then the
                    // local player state is set to the same new value so both sides agree. With no
                    // player the toggle is skipped, but the start request is still sent.
                    class_1657 player = this.field_22787.field_1724;
                    if (player != null) {
                        NeonPlayer neonPlayer = (NeonPlayer) player;
                        boolean neonMode = neonPlayer.inNeonMode();
                        ClientPlayNetworking.send(
                                new SetNeonModeServerPayload(!neonMode, this.exitGateBlock.method_11016())
                        );
                        neonPlayer.setNeonMode(!neonMode, this.exitGateBlock);
                    }
                    // The start request and closing of the screen happen whatever the neon state;
                    // method_1507 is given null, so no screen follows this one.
                    ClientPlayNetworking.send(
                            new StartLevelPayload(this.exitGateBlock.method_11016())
                    );
                    this.field_22787.method_1507(null);
                }).method_46434(this.field_22789 / 2 - 75, 250, 150, 20).method_46431()
        );

        // Save / Load mode fields
        this.levelNameField = new class_342(this.field_22793, this.field_22789 / 2 - 152, 60, 300, 20, LEVEL_NAME_TEXT);
        // Each field starts from the block entity's stored value, so reopening the screen shows
        // the entity's current state.
        this.levelNameField.method_1880(64);
        this.levelNameField.method_1852(this.exitGateBlock.getLevelName());
        this.method_25429(this.levelNameField);
        // Anonymous subclass that filters typing: a character reaches the field only when the
        // screen's method_25414 accepts it for the current text and the method_1881 value;
        // otherwise the key is reported as unhandled.
        this.levelIdField = new class_342(this.field_22793, this.field_22789 / 2 - 152, 112, 300, 20, LEVEL_ID_TEXT) {
            @Override
            public boolean method_25400(char chr, int modifiers) {
                return !ExitGateBlockScreen.this.method_25414(this.method_1882(), chr, this.method_1881()) ? false : super.method_25400(chr, modifiers);
            }
        };
        this.levelIdField.method_1880(128);
        this.levelIdField.method_1852(this.exitGateBlock.getLevelId());
        this.method_25429(this.levelIdField);
        // Each corner is split into three fields holding decimal coordinates. They are parsed back
        // with getCoordinateFromText, so the stored corner stays unchanged until an update is
        // sent.
        class_2338 cornerOne = this.exitGateBlock.getCornerOne();
        this.cornerOneXField = new class_342(this.field_22793, this.field_22789 / 2 - 152, 164, 80, 20, class_2561.method_43471("structure_block.position.x"));
        this.cornerOneXField.method_1880(15);
        this.cornerOneXField.method_1852(Integer.toString(cornerOne.method_10263()));
        this.method_25429(this.cornerOneXField);
        this.cornerOneYField = new class_342(this.field_22793, this.field_22789 / 2 - 72, 164, 80, 20, class_2561.method_43471("structure_block.position.y"));
        this.cornerOneYField.method_1880(15);
        this.cornerOneYField.method_1852(Integer.toString(cornerOne.method_10264()));
        this.method_25429(this.cornerOneYField);
        this.cornerOneZField = new class_342(this.field_22793, this.field_22789 / 2 + 8, 164, 80, 20, class_2561.method_43471("structure_block.position.z"));
        this.cornerOneZField.method_1880(15);
        this.cornerOneZField.method_1852(Integer.toString(cornerOne.method_10260()));
        this.method_25429(this.cornerOneZField);
        // Cycles through 1–4 and X. The initial value maps the stored int through
        // getAtmosphereStringFromInt, and each change writes the parsed int back to the entity at
        // once. X stands for every value outside 1–4, so a stored 7 shows as X and would be
        // written back as 0 if X were selected again.
        this.buttonAtmosphere = this.method_37063(
                class_5676.<String>method_32606(value -> class_2561.method_43470(value))
                        .method_32624(new String[]{"1", "2", "3", "4", "X"})
                        .method_32616()
                        .method_32619(this.getAtmosphereStringFromInt(this.exitGateBlock.getAtmosphere()))
                        .method_32617(this.field_22789 / 2 + 95, 164, 50, 20, ATMOSPHERE_TEXT,
                                ((button, atmosphere) -> this.exitGateBlock.setAtmosphere(getAtmosphereFromString(atmosphere)))
                        )
        );
        class_2338 cornerTwo = this.exitGateBlock.getCornerTwo();
        this.cornerTwoXField = new class_342(this.field_22793, this.field_22789 / 2 - 152, 204, 80, 20, class_2561.method_43471("structure_block.position.x"));
        this.cornerTwoXField.method_1880(15);
        this.cornerTwoXField.method_1852(Integer.toString(cornerTwo.method_10263()));
        this.method_25429(this.cornerTwoXField);
        this.cornerTwoYField = new class_342(this.field_22793, this.field_22789 / 2 - 72, 204, 80, 20, class_2561.method_43471("structure_block.position.y"));
        this.cornerTwoYField.method_1880(15);
        this.cornerTwoYField.method_1852(Integer.toString(cornerTwo.method_10264()));
        this.method_25429(this.cornerTwoYField);
        this.cornerTwoZField = new class_342(this.field_22793, this.field_22789 / 2 + 8, 204, 80, 20, class_2561.method_43471("structure_block.position.z"));
        this.cornerTwoZField.method_1880(15);
        this.cornerTwoZField.method_1852(Integer.toString(cornerTwo.method_10260()));
        this.method_25429(this.cornerTwoZField);
        // Like the atmosphere cycler, this toggle writes straight to the entity; both values go to
        // the server only when updateExitGateBlock next runs.
        this.buttonOverrideScores = this.method_37063(
                class_5676.method_32613(this.exitGateBlock.shouldOverrideScores())
                        .method_32616()
                        .method_32617(this.field_22789 / 2 + 95, 204, 50, 20, OVERRIDE_SCORES_TEXT,
                                ((button, overrideScores) -> this.exitGateBlock.setOverrideScores(overrideScores))
                        )
        );
        // Save checks two things in order: first a non-blank name and a valid id, then that the
        // gate lies inside the corner box. Only when both pass is the update sent, ahead of
        // SaveLevelPayload, so the server saves the values now in the fields. Each failing branch
        // raises one save issue and clears the other two, success clears all three, and the load
        // flag is left as is.
        this.saveLevelButton = this.method_37063(
                class_4185.method_46430(ExitGateBlockMode.SAVE.asText(), button -> {
                    if (!this.levelNameField.method_1882().isBlank() &&
                            this.isValidLevelId(this.levelIdField.method_1882())) {
                        if (!this.isExitGateContained()) {
                            this.missingFieldsTextActive = false;
                            this.exitNotContainedIssueActive = true;
                            this.startPositionIssueActive = false;
                        } else {
                            this.missingFieldsTextActive = false;
                            this.exitNotContainedIssueActive = false;
                            this.startPositionIssueActive = false;
                            this.updateExitGateBlock();
                            ClientPlayNetworking.send(
                                    new SaveLevelPayload(this.exitGateBlock.method_11016())
                            );
                        }
                    } else {
                        this.missingFieldsTextActive = true;
                        this.exitNotContainedIssueActive = false;
                        this.startPositionIssueActive = false;
                    }
                }).method_46434(this.field_22789 / 2 - 50, 234, 100, 20).method_46431()
        );

        // Load mode button
        this.loadLevelButton = this.method_37063(
                class_4185.method_46430(ExitGateBlockMode.LOAD.asText(), button -> {
                    // Load checks only the id. The name and corner fields are hidden in LOAD mode
                    // but are still sent in the update with whatever they hold. The update goes
                    // before LoadLevelPayload so the server sees the typed id.
                    if (!this.isValidLevelId(this.levelIdField.method_1882())) {
                        this.levelMissingIssueActive = true;
                    } else {
                        this.levelMissingIssueActive = false;
                        this.updateExitGateBlock();
                        ClientPlayNetworking.send(
                                new LoadLevelPayload(this.exitGateBlock.method_11016())
                        );
                    }
                }).method_46434(this.field_22789 / 2 - 50, 234, 100, 20).method_46431()
        );

        // Must run after every widget above exists, since it touches each of them; here it applies
        // the starting PLAY layout.
        this.updateWidgets();
    }

    @Override
    public void method_25420(final class_332 context, final int mouseX, final int mouseY, final float delta) {
        // Draws only the background from method_52752, without calling super.
        this.method_52752(context);
    }

    private void updateWidgets() {
        // One visible flag per widget. In PLAY with no loaded level, every button except the three
        // mode buttons is hidden.
        this.startLevelButton.field_22764 = this.exitGateBlockMode == ExitGateBlockMode.PLAY && this.levelLoaded;
        this.buttonAtmosphere.field_22764 = this.exitGateBlockMode == ExitGateBlockMode.SAVE;
        this.buttonOverrideScores.field_22764 = this.exitGateBlockMode == ExitGateBlockMode.SAVE;
        this.saveLevelButton.field_22764 = this.exitGateBlockMode == ExitGateBlockMode.SAVE;
        this.loadLevelButton.field_22764 = this.exitGateBlockMode == ExitGateBlockMode.LOAD;
        boolean saveMode = this.exitGateBlockMode == ExitGateBlockMode.SAVE;
        this.levelNameField.field_22764 = saveMode;
        // The id field is shared by LOAD and SAVE, so its text carries over when switching between
        // them.
        this.levelIdField.field_22764 = this.exitGateBlockMode != ExitGateBlockMode.PLAY;
        this.cornerOneXField.field_22764 = saveMode;
        this.cornerOneYField.field_22764 = saveMode;
        this.cornerOneZField.field_22764 = saveMode;
        this.cornerTwoXField.field_22764 = saveMode;
        this.cornerTwoYField.field_22764 = saveMode;
        this.cornerTwoZField.field_22764 = saveMode;
        // Only the current mode's button gets the bold label; the other two are reset to plain
        // text.
        this.loadModeButton.method_25355(ExitGateBlockMode.LOAD.asText(this.exitGateBlockMode == ExitGateBlockMode.LOAD));
        this.playModeButton.method_25355(ExitGateBlockMode.PLAY.asText(this.exitGateBlockMode == ExitGateBlockMode.PLAY));
        this.saveModeButton.method_25355(ExitGateBlockMode.SAVE.asText(this.exitGateBlockMode == ExitGateBlockMode.SAVE));
        // Clearing here means that any mode change or new level info wipes shown issues, so a flag
        // set before a call to this method is lost.
        this.levelMissingIssueActive = false;
        this.missingFieldsTextActive = false;
        this.exitNotContainedIssueActive = false;
        this.startPositionIssueActive = false;
    }

    /**
     * Single entry point for mode switches, so the layout and cleared issues always follow the new
     * mode.
     */
    private void updateMode(ExitGateBlockMode mode) {
        this.exitGateBlockMode = mode;
        this.updateWidgets();
    }

    /**
     * Rebuilds both corners from the six fields and sends them with the name and id text.
     * Atmosphere and override come from the entity, where their widgets already wrote them.
     * Unparsable coordinate text is sent as 0, so a blank Y field gives a corner at y 0.
     */
    private void updateExitGateBlock() {
        class_2338 cornerOne = new class_2338(
                this.getCoordinateFromText(this.cornerOneXField.method_1882()),
                this.getCoordinateFromText(this.cornerOneYField.method_1882()),
                this.getCoordinateFromText(this.cornerOneZField.method_1882())
        );
        class_2338 cornerTwo = new class_2338(
                this.getCoordinateFromText(this.cornerTwoXField.method_1882()),
                this.getCoordinateFromText(this.cornerTwoYField.method_1882()),
                this.getCoordinateFromText(this.cornerTwoZField.method_1882())
        );
        ClientPlayNetworking.send(
                new UpdateExitGateBlockPayload(
                        this.exitGateBlock.method_11016(),
                        this.levelNameField.method_1882(),
                        this.levelIdField.method_1882(),
                        cornerOne,
                        cornerTwo,
                        this.exitGateBlock.getAtmosphere(),
                        this.exitGateBlock.shouldOverrideScores()
                )
        );
    }

    /**
     * Returns 0 for any text Integer.parseInt rejects: blank, non-digits, decimals or values
     * beyond int range. "-12" gives -12, while "1.5" and "3000000000" both give 0.
     */
    private int getCoordinateFromText(final String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean isLevelLoaded() {
        return this.levelLoaded;
    }

    /**
     * Stores level details and refreshes the layout. Nulls become empty strings or an empty list,
     * so rendering needs no null checks. Because updateWidgets runs, the start button appears once
     * hasLevel is true in PLAY mode, and any issue message is cleared.
     */
    public void setLevelInfo(boolean hasLevel, String levelName, String author, List<LevelScore> scores) {
        this.levelLoaded = hasLevel;
        this.loadedLevelName = levelName == null ? "" : levelName;
        this.loadedAuthor = author == null ? "" : author;
        this.loadedScores = scores == null ? List.of() : scores;
        this.updateWidgets();
    }

    /**
     * Returns the formatted time of the first entry whose player name matches exactly, so a player
     * with several entries shows only the first. The placeholder returned on no match is also what
     * method_25394 compares against to decide styling, so the two strings must stay identical.
     */
    private static String getTimeFromUsername(List<LevelScore> scores, String player) {
        for (LevelScore levelScore : scores) {
            if (levelScore.player().equals(player)) {
                return formatTime(levelScore.timeMillis());
            }
        }

        return "--:--.---";
    }

    /**
     * Splits milliseconds into zero-padded minutes, zero-padded seconds and three-digit
     * milliseconds. For 83045: totalSeconds 83, minutes 1, seconds 23, ms 45, giving "01:23.045".
     * Minutes are not folded into hours, so 6000000 gives "100:00.000".
     */
    public static String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        long ms = millis % 1000;

        StringBuilder stringBuilder = new StringBuilder();
        String minuteText = minutes >= 10 ? String.valueOf(minutes) : "0" + minutes;
        String secondText = seconds >= 10 ? String.valueOf(seconds) : "0" + seconds;
        String millisText = ms >= 100 ? String.valueOf(ms) : ms >= 10 ? "0" + ms : "00" + ms;

        stringBuilder.append(minuteText).append(":").append(secondText).append(".").append(millisText);

        return stringBuilder.toString();
    }

    /**
     * Blank text fails before class_2960.method_12829 is tried; otherwise the id counts as valid
     * when that call returns non-null. Both save and load use this check.
     */
    private static boolean isValidLevelId(String text) {
        return !text.isBlank() && class_2960.method_12829(text) != null;
    }

    /**
     * Reads the same six fields as updateExitGateBlock, with 0 for unparsable text, and tests each
     * axis against the min and max of the two corners. Corner order therefore does not matter, and
     * edges count as inside. A gate at (5, 64, 5) with corners (10, 60, 0) and (0, 70, 10) gives
     * ranges 0–10, 60–70 and 0–10, so it is contained; a gate at y 71 is not.
     */
    private boolean isExitGateContained() {
        class_2338 gatePos = this.exitGateBlock.method_11016();
        int x1 = this.getCoordinateFromText(this.cornerOneXField.method_1882());
        int y1 = this.getCoordinateFromText(this.cornerOneYField.method_1882());
        int z1 = this.getCoordinateFromText(this.cornerOneZField.method_1882());
        int x2 = this.getCoordinateFromText(this.cornerTwoXField.method_1882());
        int y2 = this.getCoordinateFromText(this.cornerTwoYField.method_1882());
        int z2 = this.getCoordinateFromText(this.cornerTwoZField.method_1882());
        return gatePos.method_10263() >= Math.min(x1, x2) && gatePos.method_10263() <= Math.max(x1, x2) &&
                gatePos.method_10264() >= Math.min(y1, y2) && gatePos.method_10264() <= Math.max(y1, y2) &&
                gatePos.method_10260() >= Math.min(z1, z2) && gatePos.method_10260() <= Math.max(z1, z2);
    }

    /**
     * Success closes through method_25419, which sends one more update. A failed load always shows
     * the level-missing issue, whatever the reason. A failed save shows the start-position issue
     * for REASON_MISSING_START and the missing-fields issue for any other reason.
     */
    public void onLevelActionResult(boolean load, boolean success, int failureReason) {
        if (success) {
            this.method_25419();
            return;
        }

        if (load) {
            this.levelMissingIssueActive = true;
        } else if (failureReason == LevelActionResultPayload.REASON_MISSING_START) {
            this.startPositionIssueActive = true;
        } else {
            this.missingFieldsTextActive = true;
        }
    }

    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(final class_332 context, final int mouseX, final int mouseY, final float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 16777215);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 16777215);

        // Text fields are rendered manually per mode rather than added as drawables. A field not
        // drawn in the current mode is also made invisible by updateWidgets, so it takes no input.
        switch (this.exitGateBlockMode) {
            case LOAD: {
                context.method_27534(this.field_22793, LEVEL_ID_TEXT, this.field_22789 / 2 - 132, 102, 10526880);
                this.levelIdField.method_25394(context, mouseX, mouseY, delta);
                context.method_27534(this.field_22793, EXAMPLE_ID_TEXT, this.field_22789 / 2 - 74, 134, 10526880);
                // Wraps the warning into lines at most 304 wide, starting at the fields' left
                // edge, with each line placed font height plus 2 below the previous one.
                int warningX = this.field_22789 / 2 - 152;
                int warningY = 154;
                for (class_5481 text : this.field_22793.method_1728(WARNING_TEXT, 304)) {
                    context.method_35720(this.field_22793, text, warningX, warningY, 10526880);
                    warningY += this.field_22793.field_2000 + 2;
                }
            }
            break;
            case PLAY: {
                if (this.isLevelLoaded()) {
                    // Draws the level name at double size: the matrix is pushed, moved to the
                    // target point and scaled, so the text itself is drawn at (0, 0). Popping
                    // afterwards keeps the scale from affecting later draws.
                    context.method_51448().method_22903();
                    context.method_51448().method_22904(this.field_22789 / 2.0, 30.0, 0.0);
                    context.method_51448().method_22905(2.0F, 2.0F, 1.0F);
                    context.method_27534(this.field_22793, class_2561.method_43470(this.loadedLevelName).method_27692(class_124.field_1067), 0, 0, 16777215);
                    context.method_51448().method_22909();
                    context.method_27534(this.field_22793, class_2561.method_43469("exit_gate_block.author", this.loadedAuthor), this.field_22789 / 2, 55, 10526880);
                    context.method_27535(
                            this.field_22793, class_2561.method_43471("exit_gate_block.personal_best").method_27692(class_124.field_1067), this.field_22789 / 4 - 25, 90, 16777215
                    );
                    // -1 means there is no latest score, so that row is left out.
                    long latest = this.exitGateBlock.getLatestScore();
                    if (latest != -1) {
                        context.method_27535(this.field_22793, class_2561.method_43471("exit_gate_block.latest_score"), this.field_22789 / 4 - 25, 105, 16777215);
                        class_5250 mutableText = class_2561.method_43470(formatTime(latest)).method_27692(class_124.field_1056);
                        context.method_27535(this.field_22793, mutableText, this.field_22789 / 4 + 50, 105, 10526880);
                    }
                    // Looks up the local player's own time by name in the loaded list. With no
                    // entry, the placeholder is shown without the extra style.
                    String pb = getTimeFromUsername(this.loadedScores, class_310.method_1551().field_1724.method_5820());
                    class_5250 mutableText = class_2561.method_43470(pb);
                    if (!pb.equals("--:--.---")) {
                        mutableText.method_27692(class_124.field_1056);
                    }
                    context.method_27535(this.field_22793, mutableText, this.field_22789 / 4 + 70, 90, 10526880);
                    int explainX = this.field_22789 / 4 - 25;
                    int explainY = 125;
                    for (class_5481 text : this.field_22793.method_1728(EXPLANATION_TEXT, 225)) {
                        context.method_35720(this.field_22793, text, explainX, explainY, 10526880);
                        explainY += this.field_22793.field_2000 + 2;
                    }
                    int keybindsX = this.field_22789 / 4 - 25;
                    int keybindsY = 175;
                    // An Integer.MAX_VALUE width means the available width never forces these
                    // lines to wrap.
                    for (class_5481 text : this.field_22793.method_1728(KEYBINDS_TEXT, Integer.MAX_VALUE)) {
                        context.method_35720(this.field_22793, text, keybindsX, keybindsY, 10526880);
                        keybindsY += this.field_22793.field_2000 + 2;
                    }
                    // Always draws ten leaderboard rows, 15 apart from y 90. Row i shows rank i+1
                    // and its player, with the time looked up again by name, so two entries with
                    // the same name both show the first one's time. Rows beyond the list show the
                    // placeholder, centred at three quarters of the width.
                    for (int i = 0; i < 10; i++) {
                        int rowY = 90 + 15 * i;
                        if (i < this.loadedScores.size()) {
                            LevelScore score = this.loadedScores.get(i);
                            String playerName = score.player();
                            String scoreString = "#" + (i + 1) + " " + playerName;
                            context.method_27535(this.field_22793, class_2561.method_43470(scoreString), (int)(this.field_22789 * 0.75F) - 80, rowY, 16777215);
                            context.method_25303(this.field_22793, getTimeFromUsername(this.loadedScores, playerName), (int)(this.field_22789 * 0.75F) + 25, rowY, 16777215);
                        } else {
                            context.method_27534(this.field_22793, class_2561.method_43470("--:--.---"), (int)(this.field_22789 * 0.75F), rowY, 10526880);
                        }
                    }
                } else {
                    context.method_27534(this.field_22793, MISSING_LEVEL_TEXT, this.field_22789 / 2, this.field_22790 / 2, 16777215);
                }
            }
            break;
            case SAVE:
                // Labels sit at fixed offsets from the centre that match the field positions set
                // in method_25426, so moving a field means moving its label here too.
                context.method_27534(this.field_22793, LEVEL_NAME_TEXT, this.field_22789 / 2 - 125, 50, 10526880);
                this.levelNameField.method_25394(context, mouseX, mouseY, delta);
                context.method_27534(this.field_22793, EXAMPLE_NAME_TEXT, this.field_22789 / 2 - 64, 82, 10526880);
                context.method_27534(this.field_22793, LEVEL_ID_TEXT, this.field_22789 / 2 - 132, 102, 10526880);
                this.levelIdField.method_25394(context, mouseX, mouseY, delta);
                context.method_27534(this.field_22793, EXAMPLE_ID_TEXT, this.field_22789 / 2 - 74, 134, 10526880);
                context.method_27534(this.field_22793, CORNER_ONE_TEXT, this.field_22789 / 2 - 123, 154, 10526880);
                this.cornerOneXField.method_25394(context, mouseX, mouseY, delta);
                this.cornerOneYField.method_25394(context, mouseX, mouseY, delta);
                this.cornerOneZField.method_25394(context, mouseX, mouseY, delta);
                context.method_27534(this.field_22793, CORNER_TWO_TEXT, this.field_22789 / 2 - 123, 194, 10526880);
                this.cornerTwoXField.method_25394(context, mouseX, mouseY, delta);
                this.cornerTwoYField.method_25394(context, mouseX, mouseY, delta);
                this.cornerTwoZField.method_25394(context, mouseX, mouseY, delta);
                context.method_27534(this.field_22793, ATMOSPHERE_TEXT, this.field_22789 / 2 + 116, 154, 10526880);
                context.method_27534(this.field_22793, OVERRIDE_SCORES_TEXT, this.field_22789 / 2 + 69, 194, 10526880);
                break;
            default:
                break;
        }

        // All four issue messages share one spot at y 264, below the save and load buttons at y
        // 234.
        if (this.levelMissingIssueActive) {
            context.method_27534(this.field_22793, ISSUE_LEVEL_MISSING_TEXT, this.field_22789 / 2, 264, -2142128);
        }

        if (this.missingFieldsTextActive) {
            context.method_27534(this.field_22793, ISSUE_MISSING_FIELDS_TEXT, this.field_22789 / 2, 264, -2142128);
        }

        if (this.exitNotContainedIssueActive) {
            context.method_27534(this.field_22793, ISSUE_EXIT_NOT_CONTAINED_TEXT, this.field_22789 / 2, 264, -2142128);
        }

        if (this.startPositionIssueActive) {
            context.method_27534(this.field_22793, ISSUE_START_POSITION_TEXT, this.field_22789 / 2, 264, -2142128);
        }
    }

    /**
     * Inverse of getAtmosphereStringFromInt for 1–4; X and any other string map to 0.
     */
    private int getAtmosphereFromString(String option) {
        switch (option) {
            case "1" -> {return 1;}
            case "2" -> {return 2;}
            case "3" -> {return 3;}
            case "4" -> {return 4;}
            default -> {return 0;}
        }
    }

    /**
     * Any int outside 1–4, including 0 and negative values, shows as X.
     */
    private String getAtmosphereStringFromInt(int option) {
        switch (option) {
            case 1 -> {return "1";}
            case 2 -> {return "2";}
            case 3 -> {return "3";}
            case 4 -> {return "4";}
            default -> {return "X";}
        }
    }

    @Environment(value= EnvType.CLIENT)
    private enum ExitGateBlockMode implements class_3542
    {
        LOAD("load"),
        PLAY("play"),
        SAVE("save");

        private final String name;
        private final class_2561 text;

        /**
         * The label's translation key is "exit_gate_block." plus the name, built once per
         * constant.
         */
        private ExitGateBlockMode(final String name) {
            this.name = name;
            this.text = class_2561.method_43471("exit_gate_block." + name);
        }

        public String method_15434() {
            return this.name;
        }

        public class_2561 asText() {
            return this.text;
        }

        /**
         * When not bold, returns the stored text; when bold, builds a styled variant via
         * method_27661 and method_27692 on each call. updateWidgets uses the bold form to mark the
         * active mode.
         */
        public class_2561 asText(boolean bold) {
            return bold ? this.text.method_27661().method_27692(class_124.field_1067) : this.text;
        }
    }
}
