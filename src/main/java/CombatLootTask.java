import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.dreambot.api.Client;
import org.dreambot.api.methods.combat.Combat;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.equipment.Equipment;
import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.grandexchange.LivePrices;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Map;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.settings.PlayerSettings;
import org.dreambot.api.methods.skills.Skill;
import org.dreambot.api.methods.skills.Skills;
import org.dreambot.api.methods.tabs.Tab;
import org.dreambot.api.methods.tabs.Tabs;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.methods.walking.pathfinding.impl.local.LocalPathFinder;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.script.TaskNode;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;

public class CombatLootTask extends TaskNode {

    // Area groups
    private AreaGroup beginnerSpot = new AreaGroup(
            decodeString(10814, 271),
            1,
            1,
            decodeString(11001, 14578)
    );

    private AreaGroup intermediateSpot = new AreaGroup(
            decodeString(10767, 18649),
            15,
            800,
            decodeString(10755, -4433)
    );

    private AreaGroup advancedSpot = new AreaGroup(
            decodeString(10837, -24344),
            30,
            6400,
            decodeString(10825, 13306)
    );

    private AreaGroup expertSpot = new AreaGroup(
            decodeString(10843, -15093),
            35,
            3600,
            decodeString(10808, 13349)
    );

    // Route segments
    private RouteSegment basicRobes = new RouteSegment(
            decodeString(10758, -3962),
            3256,
            3245,
            decodeString(10815, 20755),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 3)}
    );

    private RouteSegment wizardRobes = new RouteSegment(
            decodeString(10856, 15630),
            3258,
            3268,
            decodeString(10802, -24154),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 5)}
    );

    private RouteSegment apprenticeRobes = new RouteSegment(
            decodeString(10985, -28851),
            3201,
            3287,
            decodeString(10984, -21486),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 5)}
    );

    private RouteSegment staffRobes = new RouteSegment(
            decodeString(10761, -10407),
            3232,
            3295,
            decodeString(10947, -5559),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 3)}
    );

    private RouteSegment highRobes = new RouteSegment(
            decodeString(10987, 25873),
            3082,
            3419,
            decodeString(10869, -458),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 20)}
    );

    private RouteSegment eliteRobes = new RouteSegment(
            decodeString(10764, -18499),
            3298,
            3287,
            decodeString(10860, 10220),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 25)}
    );

    private RouteSegment eliteRobesAlt = new RouteSegment(
            decodeString(10846, 25939),
            3298,
            3287,
            decodeString(10928, -13721),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 25)}
    );

    private RouteSegment plainRobes = new RouteSegment(
            decodeString(10792, -25137),
            3052,
            3498,
            new Requirement[]{new Requirement(decodeString(10983, -10378), 20)}
    );

    private RouteSegment mediumRobes = new RouteSegment(
            decodeString(10936, -5892),
            3213,
            3184,
            decodeString(10999, -10950),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 15)}
    );

    private RouteSegment mediumRobesAlt = new RouteSegment(
            decodeString(10809, 19149),
            3213,
            3184,
            decodeString(10989, 25986),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 15)}
    );

    private RouteSegment mediumRobesAltTwo = new RouteSegment(
            decodeString(10809, 19149),
            3213,
            3184,
            decodeString(10830, 2238),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 15)}
    );

    private RouteSegment lightRobes = new RouteSegment(
            decodeString(10967, 17448),
            3213,
            3184,
            decodeString(10796, -26927),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 10)}
    );

    private RouteSegment ornateRobes = new RouteSegment(
            decodeString(10915, -21126),
            3211,
            3463,
            decodeString(10824, 31447),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 30)}
    );

    private RouteSegment fancyRobes = new RouteSegment(
            decodeString(10934, -26123),
            3273,
            3430,
            decodeString(10855, -10602),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 30)}
    );

    private RouteSegment fancyRobesAlt = new RouteSegment(
            decodeString(10934, -26123),
            2965,
            3388,
            decodeString(10781, 10647),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 30)}
    );

    private RouteSegment royalRobes = new RouteSegment(
            decodeString(10770, -7746),
            2973,
            3344,
            decodeString(10854, 652),
            new Requirement[]{
                    new Requirement(decodeString(10983, -10378), 60),
                    new Requirement(decodeString(10862, 11008), 40)
            }
    );

    private RouteSegment crownRobes = new RouteSegment(
            decodeString(10803, -5309),
            3293,
            3168,
            decodeString(10949, -10793),
            new Requirement[]{
                    new Requirement(decodeString(10983, -10378), 20),
                    new Requirement(decodeString(10862, 11008), 15)
            }
    );

    private RouteSegment crownRobesAlt = new RouteSegment(
            decodeString(10803, -5309),
            3293,
            3168,
            decodeString(10875, 32323),
            new Requirement[]{
                    new Requirement(decodeString(10983, -10378), 20),
                    new Requirement(decodeString(10862, 11008), 15)
            }
    );

    private RouteSegment hoodRobes = new RouteSegment(
            decodeString(10985, -28851),
            3177,
            3322,
            decodeString(10822, 11120),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 5)}
    );

    private RouteSegment hoodRobesAlt = new RouteSegment(
            decodeString(10761, -10407),
            3174,
            3305,
            decodeString(10788, -3766),
            new Requirement[]{new Requirement(decodeString(10983, -10378), 3)}
    );

    private RouteSegment grandRobes = new RouteSegment(
            decodeString(10795, 2430),
            3377,
            3151,
            decodeString(10839, 13851),
            new Requirement[]{
                    new Requirement(decodeString(10983, -10378), 35),
                    new Requirement(decodeString(10862, 11008), 30)
            }
    );

    // Items used by the equipment sets
    private Consumable primaryRune = new Consumable(decodeString(10857, -8822), -1);
    private Consumable secondaryRune = new Consumable(decodeString(10979, -31820), 1);
    private Consumable thirdRune = new Consumable(decodeString(10797, 19349), 13);
    private Consumable fourthRune = new Consumable(decodeString(10765, -21696), 1);
    private Consumable fifthRune = new Consumable(decodeString(10992, 19335), 1);
    private Consumable sixthRune = new Consumable(decodeString(10769, 8740), 1);
    private Consumable seventhRune = new Consumable(decodeString(10982, 19899), 1);
    private Consumable eighthRune = new Consumable(decodeString(10816, -27502), 1);
    private Consumable ninthRune = new Consumable(decodeString(10932, -28421), 1);
    private Consumable tenthRune = new Consumable(decodeString(10813, 17209), 1);
    private Consumable eleventhRune = new Consumable(decodeString(10913, -29265), 1);
    private Consumable twelfthRune = new Consumable(decodeString(10963, -10812), 1);

    // Equipment sets, created once the string table is ready
    public static EquipmentSet lowWeapon;
    public static EquipmentSet highWeapon;
    private static EquipmentSet amulet;
    private static EquipmentSet cape;
    private static EquipmentSet chest;
    private static EquipmentSet hat;
    private static EquipmentSet legs;
    private static EquipmentSet feet;

    // Target NPC names by route segment
    private HashMap<RouteSegment, String[]> npcNamesByOutfit = new HashMap<>();

    // State tracking
    private NPC target = null;
    private RouteSegment currentOutfit = null;
    private String chosenFood = null;
    private ArrayList<String> foodNames = new ArrayList<>(Arrays.asList(
            decodeString(10759, -24011),
            decodeString(10941, 5052),
            decodeString(10867, 17850),
            decodeString(10794, 10942),
            decodeString(10798, 9108)
    ));
    private boolean unusedFlag = false;
    private boolean attackPending = false;
    private int magicLevel = ScriptManager.getIntParam(decodeString(10752, 7176)) ^ Client.getForumUser().getMemberID();
    private HashMap<EquipmentSlot, String> equippedNames = new HashMap<>();
    private boolean restockRequested = false;
    private boolean reequipping = false;
    private HashSet<GroundItem> pendingLoot = new HashSet<>();
    private HashSet<String> lootBlacklist = new HashSet<>(Arrays.asList(
            decodeString(10940, -17888),
            decodeString(10807, -12312)
    ));

    public CombatLootTask() {
        // Set up beginner area
        beginnerSpot.addSegments(
                wizardRobes,
                hoodRobes,
                apprenticeRobes,
                basicRobes,
                lightRobes,
                staffRobes,
                hoodRobesAlt,
                mediumRobes
        );

        // Set up intermediate area
        intermediateSpot.addSegments(
                highRobes,
                eliteRobes,
                mediumRobesAlt,
                crownRobes
        );

        // Set up advanced area
        advancedSpot.addSegments(
                mediumRobesAltTwo,
                ornateRobes,
                fancyRobes,
                eliteRobesAlt,
                fancyRobesAlt
        );

        // Set up expert area
        expertSpot.addSegments(
                royalRobes,
                grandRobes
        );

        // Set up equipment sets
        lowWeapon.addGroups(
                beginnerSpot,
                intermediateSpot,
                advancedSpot,
                expertSpot
        );

        lowWeapon.addItems(new Consumable[]{});

        highWeapon.addItems(new Consumable[]{});

        amulet.addItems(new Consumable[]{});

        cape.addItems(new Consumable[]{
                primaryRune
        });

        feet.addItems(new Consumable[]{
                primaryRune
        });

        // Map route segments to NPC names
        npcNamesByOutfit.put(wizardRobes, new String[]{
                decodeString(10985, -28851),
                decodeString(11000, 4792)
        });
        npcNamesByOutfit.put(hoodRobes, new String[]{
                decodeString(10985, -28851),
                decodeString(10819, 24642)
        });
        npcNamesByOutfit.put(apprenticeRobes, new String[]{
                decodeString(10985, -28851),
                decodeString(10819, 24642)
        });
        npcNamesByOutfit.put(basicRobes, new String[]{
                decodeString(10863, -20139),
                decodeString(10811, 14288)
        });
        npcNamesByOutfit.put(mediumRobes, new String[]{
                decodeString(10929, 15259),
                decodeString(10968, 28662)
        });
        npcNamesByOutfit.put(mediumRobesAlt, new String[]{
                decodeString(10924, 28992),
                decodeString(10921, -17777)
        });
        npcNamesByOutfit.put(mediumRobesAltTwo, new String[]{
                decodeString(10924, 28992),
                decodeString(10921, -17777)
        });
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public boolean accept() {
        return ScriptState.currentTask.equals(decodeString(10926, 29026));
    }

    public int execute() {
        AntibanHelper.interactNearestNpc();
        Humanizer.onLoop();
        if (ScriptState.stage < 4) {
            Logger.log(decodeString(10774, 19197) + ScriptState.stage);
        }

        // Update levels for stats tracking
        ScriptState.skillLevels.put(decodeString(10926, 29026), Skills.getRealLevel(Skill.MAGIC));
        ScriptState.skillLevels.put(decodeString(10862, 11008), Skills.getRealLevel(Skill.DEFENCE));
        ScriptState.skillLevels.put(decodeString(10850, -832), Skills.getRealLevel(Skill.HITPOINTS));
        ScriptState.skillLevels.put(decodeString(10946, -3472), Players.getLocal().getLevel());
        ScriptState.skillLevels.put(decodeString(10959, 7593), Skills.getTotalLevel());

        // No route segment chosen yet: determine area and segment
        if (currentOutfit == null) {
            // Without any of the listed items and with little gold, fall back to the beginner area
            if (!Inventory.contains(foodNames.toArray(new String[0])) && ScriptState.gold >= 0 && ScriptState.gold < 2000 && (ScriptState.skillLevels.get(decodeString(10851, -8423)) < 100 || ScriptState.skillLevels.get(decodeString(10812, 20533)) < 10)) {
                Logger.log(decodeString(10829, -13399));
                if (!ScriptState.currentArea.getName().equals(decodeString(10786, -4660))) {
                    ScriptState.currentArea = beginnerSpot;
                }
            }

            // Pick the route segment for the current position
            currentOutfit = ScriptState.currentArea.findSpot(Players.getLocal().getTile());

            if (ScriptState.currentArea.getName().equals(decodeString(10814, 271))) {
                if (ScriptState.gold > 3000 && !ScriptState.flags.get(decodeString(10961, 15892))) {
                    Collections.shuffle(foodNames);
                    chosenFood = foodNames.get(0);
                } else {
                    chosenFood = null;
                }
            } else {
                Collections.shuffle(foodNames);
                chosenFood = foodNames.get(0);
            }

            if (currentOutfit == null) {
                ScriptState.currentArea.logEvent(decodeString(10912, -22534) + ScriptState.currentArea.getName());

                ScriptState.flags.put(decodeString(10762, -2442) + ScriptState.currentArea.getName(), false);
                ScriptState.baseFlags.put(decodeString(10762, -2442) + ScriptState.currentArea.getName(), false);
                abortAndReset();
                Logger.log(decodeString(10994, -11478));
                ScriptState.flags.put(decodeString(10956, 974), false);
                return 0;
            }
        }

        String targetName = currentOutfit.getName();
        ScriptState.spotName = currentOutfit.toString();

        // Stage 0: Initial setup
        if (ScriptState.stage == 0) {
            Logger.log(decodeString(10996, -3372));
            chest = new EquipmentSet(decodeString(10777, 19687));
            hat = new EquipmentSet(decodeString(10973, 31920));
            legs = new EquipmentSet(decodeString(10828, 31735));
            if (ScriptState.mode == 1) {
                hat.addItems(new Consumable[]{primaryRune, fifthRune});
                chest.addItems(new Consumable[]{primaryRune, sixthRune});
                if (ScriptState.legsOption == 0) {
                    legs.addItems(new Consumable[]{});
                } else {
                    legs.addItems(new Consumable[]{});
                }
            } else {
                hat.addItems(new Consumable[]{primaryRune, eighthRune});
                chest.addItems(new Consumable[]{primaryRune, ninthRune});
                if (ScriptState.legsOption == 0) {
                    legs.addItems(new Consumable[]{});
                } else {
                    legs.addItems(new Consumable[]{});
                }
            }
            feet = new EquipmentSet(decodeString(10877, -30495));
            if (ScriptState.feetOption == 0) {
                feet.addItems(new Consumable[]{primaryRune});
            } else {
                feet.addItems(new Consumable[]{primaryRune, twelfthRune});
            }
            ScriptState.previousTask = decodeString(10823, -7105);
            ScriptState.retargetRequested = 0;
            restockRequested = false;
            this.reequipping = false;
            magicLevel = Skills.getRealLevel(Skill.MAGIC);

            // Add cape if needed
            if (cape.getNames().size() < 2) {
                Consumable capeItem = new Consumable(ScriptState.capeName, 1);
                cape.addItems(new Consumable[]{capeItem});
            }

            // Calculate supplies
            int[] supplies = calculateSupplyCounts();

            // Record what is equipped
            if (magicLevel < 13) {
                equipOutfit(EquipmentSlot.WEAPON, lowWeapon);
            } else {
                equipOutfit(EquipmentSlot.WEAPON, highWeapon);
            }

            equipOutfit(EquipmentSlot.AMULET, amulet);
            equipOutfit(EquipmentSlot.CAPE, cape);
            equipOutfit(EquipmentSlot.HAT, hat);
            equipOutfit(EquipmentSlot.CHEST, chest);
            equipOutfit(EquipmentSlot.LEGS, legs);
            equipOutfit(EquipmentSlot.FEET, feet);

            // Queue supplies
            queueWithdraw(decodeString(10864, 2096), supplies[0]);
            queueWithdraw(decodeString(10916, -23857), supplies[1]);
            queueWithdraw(decodeString(10841, -1264), supplies[2]);
            queueWithdraw(decodeString(10942, -27766), supplies[3]);
            queueWithdraw(decodeString(10821, 3937), supplies[4]);

            // Queue equipment
            if (magicLevel < 13) {
                queueEquipBoost(EquipmentSlot.WEAPON, lowWeapon, Skill.MAGIC);
            } else {
                queueEquipBoost(EquipmentSlot.WEAPON, highWeapon, Skill.MAGIC);
            }

            queueEquipBoost(EquipmentSlot.AMULET, amulet, Skill.MAGIC);
            queueEquipBoost(EquipmentSlot.HAT, hat, Skill.MAGIC);
            queueEquipBoost(EquipmentSlot.CHEST, chest, Skill.MAGIC);
            queueEquipBoost(EquipmentSlot.LEGS, legs, Skill.MAGIC);

            if (Players.getLocal().getLevel() >= ScriptState.capeLevel) {
                queueEquipBoost(EquipmentSlot.CAPE, cape, Skill.MAGIC);
            }

            queueEquipBoost(EquipmentSlot.FEET, feet, Skill.MAGIC);

            // Queue food withdrawal
            if (chosenFood != null && ScriptState.stockCounts != null && !hasFoodInStock()) {
                ScriptState.suppliesQueue.add(new StringChain(foodNames, (int) ((ScriptState.maxRunTime - (int) ScriptState.runTimer.elapsed()) / 30000.0)));
                ScriptState.gearPlan.add(new StringChain(foodNames, 0));
            }

            if (isEquipmentFull()) {
                Logger.log(decodeString(10833, 15675));
                ScriptState.bankRequests.add(new StringChain(decodeString(10826, 27152), 0));
            }

            recordInventoryCounts();

            ScriptState.stage = 1;
            return Humanizer.randomDelay();
        }

        // Stage 1: Supply gear
        if (ScriptState.stage == 1) {
            // Skip gear if needed
            if (ScriptState.skipGear) {
                ScriptState.stage = 2;
                return Humanizer.randomDelay();
            }

            if (isEquipmentFull()) {
                ScriptState.bankRequests.add(new StringChain(decodeString(10971, -13579), 0));
            }
            queueItemCheck(decodeString(10821, 3937), 1);

            if (magicLevel < 13) {
                queueEquipCheck(EquipmentSlot.WEAPON, lowWeapon, Skill.MAGIC);
                queueItemCheck(decodeString(10916, -23857), 1);
                queueItemCheck(decodeString(10841, -1264), 2);
                queueItemCheck(decodeString(10942, -27766), 3);
            } else {
                queueEquipCheck(EquipmentSlot.WEAPON, highWeapon, Skill.MAGIC);
                queueItemCheck(decodeString(10864, 2096), 3);
            }

            queueEquipCheck(EquipmentSlot.AMULET, amulet, Skill.MAGIC);
            queueEquipCheck(EquipmentSlot.HAT, hat, Skill.MAGIC);
            queueEquipCheck(EquipmentSlot.CHEST, chest, Skill.MAGIC);
            queueEquipCheck(EquipmentSlot.LEGS, legs, Skill.MAGIC);

            if (Players.getLocal().getLevel() >= ScriptState.capeLevel) {
                queueEquipCheck(EquipmentSlot.CAPE, cape, Skill.MAGIC);
            }

            queueEquipCheck(EquipmentSlot.FEET, feet, Skill.MAGIC);

            if (chosenFood != null) {
                if (Inventory.contains(foodNames.toArray(new String[0]))) {
                    ScriptState.gearPlan.add(new StringChain(foodNames, 0, 0));
                } else {
                    ScriptState.gearPlan.add(new StringChain(foodNames, 0, 1));
                }
            }

            ScriptState.bankRequests.add(new StringChain(decodeString(10945, -22273), 0, 0));
            advanceState();
            ScriptState.stage = 2;
            return Humanizer.randomDelay();
        }

        // Stage 2: Clean inventory
        if (ScriptState.stage == 2) {
            List<Item> before = (List<Item>) Inventory.all().stream().collect(Collectors.toList());
            cleanInventory();
            List<Item> after = (List<Item>) Inventory.all().stream().collect(Collectors.toList());

            for (String item : Humanizer.diffInventory(before, after)) {
                ScriptState.bankRequests.add(new StringChain(item, 0));
            }

            if (chosenFood != null) {
                ScriptState.gearPlan.add(new StringChain(foodNames, 0, 1));
            }

            advanceState();
            ScriptState.stage = 3;
            return Humanizer.randomDelay();
        }

        // Stage 3: Verify loadout
        if (ScriptState.stage == 3) {
            if (!verifyLoadout()) {
                Logger.log(decodeString(10861, -29296));
                ScriptState.flags.put(decodeString(10956, 974), false);

                abortAndReset();
                return 0;
            }

            ScriptState.flags = (HashMap<String, Boolean>) ScriptState.baseFlags.clone();

            if (PlayerSettings.getConfig(172) == 1) {
                Tabs.openWithMouse(Tab.COMBAT);
                Humanizer.sleep(Humanizer.randomDelay());
                Widgets.get(593, 31).interact();
                Humanizer.sleep(Humanizer.randomDelay());
                Tabs.openWithMouse(Tab.INVENTORY);
                Humanizer.sleep(Humanizer.randomDelay());
            }

            ScriptState.stage = 4;

            ScriptState.trainedSkills.add(decodeString(10926, 29026));
            ScriptState.trainedSkills.add(decodeString(10930, -29972));
        }

        // Handle interrupts and state transitions
        if (ScriptState.previousTask.equals(decodeString(10955, -24133)) || ScriptState.retargetRequested == 1) {
            ScriptState.previousTask = decodeString(10964, -5376);
            attackPending = true;
            ScriptState.retargetRequested = 0;
            Logger.log(decodeString(10977, -10716));
            currentOutfit = ScriptState.currentArea.findSpot(Players.getLocal().getTile());

            if (currentOutfit == null || Players.getLocal().distance(currentOutfit.getEndTile()) > 100) {
                Logger.log(decodeString(10966, -15290));
                abortAndReset();
                return 0;
            }

            target = null;

            if (Widgets.get(153, 89) != null && Widgets.get(153, 89).isVisible()) {
                Humanizer.sleep(Humanizer.randomize(5000));
                Widgets.get(153, 89).interact();
            }

            Humanizer.sleep(Humanizer.randomDelay());
            cleanInventory();
            ScriptState.walkStage = 0;
        }

        // Check if cycle time exceeded
        if (ScriptState.runTimer.elapsed() > ScriptState.maxRunTime || (ScriptState.flags.get(decodeString(10933, 4800)) && ScriptState.skillLevels.get(decodeString(10926, 29026)) >= ScriptState.levelGoals.get(decodeString(10756, -14558)))) {
            abortAndReset();
            return 0;
        }

        // Check cycle time constraints
        if (!ScriptState.ignoreSchedule) {
            long currentTime = new Date().getTime();
            if (currentTime % ScriptState.cycleLength >= ScriptState.cycleOffset && (currentTime % ScriptState.cycleLength <= ScriptState.cycleLength / 2 || ScriptState.cycleOffset >= ScriptState.cycleLength / 2)) {
                Logger.log(decodeString(10779, -21120));
                abortAndReset();
                return 0;
            }
        }

        // Verify loadout is correct
        if (verifyLoadout()) {
            reequipping = false;
        } else if (!attackPending) {
            if (!reequipping) {
                Logger.log(decodeString(10805, 8260));
                reequipping = true;
                int[] supplies = calculateSupplyCounts();
                queueSupply(decodeString(10864, 2096), supplies[0]);
                queueSupply(decodeString(10916, -23857), supplies[1]);
                queueSupply(decodeString(10841, -1264), supplies[2]);
                queueSupply(decodeString(10942, -27766), supplies[3]);
                queueSupply(decodeString(10821, 3937), supplies[4]);
                recordInventoryCounts();
                return Humanizer.randomDelay();
            } else {
                Logger.log(decodeString(10845, -17927));
                abortAndReset();
                return 0;
            }
        }

        // Walk to target area
        if (ScriptState.walkStage == 0 && Players.getLocal().getTile().distance(currentOutfit.getEndTile()) > 16.0) {
            Logger.log(decodeString(10995, -25369) + ScriptState.currentArea.toString() + decodeString(11003, -11341) + currentOutfit.toString());
            if (!restockIfNeeded()) return Humanizer.randomDelay();
            Humanizer.walkTo(currentOutfit.getEndTile());
            return Humanizer.randomDelay();
        }

        // Walk to target location
        if (ScriptState.walkStage == 1) {
            if (NPCs.closest(targetName) == null) {
                Humanizer.walkCloseTo(currentOutfit.getEndTile());
                return Humanizer.randomDelay();
            }

            Tile targetTile = NPCs.closest(targetName).getTile();
            if (Walking.getDestination() == null || Walking.getDestination().distance(targetTile) > 4.0) {
                Walking.walk(targetTile);
            }

            Humanizer.sleepUntil(() -> Players.getLocal().distance(targetTile) < 6.0, Humanizer.randomize(2000));

            if (Players.getLocal().getTile().distance(targetTile) < 6.0) {
                ScriptState.walkStage = 2;
            }

            return Humanizer.randomDelay();
        }

        ScriptState.runTimer.resume();

        if (Widgets.get(135, 1) != null && Widgets.get(135, 1).isVisible()) {
            Humanizer.findBankWidget().interact();
            return Humanizer.randomDelay();
        }

        if (currentOutfit.getName().equals(decodeString(10849, -32369)) && Players.getLocal().getY() > 5000) {
            Humanizer.goToPlane(0);
            return Humanizer.randomDelay();
        }

        // Enable run if conditions met
        if (!Walking.isRunEnabled() && Walking.getRunEnergy() > ScriptState.runThreshold - Math.random() * 15.0) {
            Walking.toggleRun();
            return Humanizer.randomDelay();
        }

        // Check if we need supplies
        if (!restockIfNeeded()) return Humanizer.randomDelay();

        // First pass after an interrupt
        if (attackPending) {
            Logger.log(decodeString(10859, 28429));
            attackPending = false;

            if (ScriptState.anchorTile != null && Map.canReach(ScriptState.anchorTile)) {
                ScriptState.walkStage = 1;
                Humanizer.walkTo(ScriptState.anchorTile);
            }

            NPC npc = NPCs.closest(decodeString(10991, -20014));
            if (npc != null) {
                Logger.log(decodeString(10801, -17594) + npc.distance() + decodeString(10927, 25674));
                if (npc.distance() > 9) {
                    Humanizer.walkTo(npc.getTile(), false, true);
                }

                int slotCount = Inventory.getEmptySlots();
                int attempts = 0;

                // Retry until an item arrives, the NPC is gone or the attempts run out
                while (true) {
                    if (attempts < 4 && !ScriptManager.getScriptManager().isPaused() && ScriptManager.getScriptManager().isRunning()) {
                        Humanizer.sleep(Humanizer.randomDelay());
                        Logger.log(decodeString(10938, -3925));
                        Logger.log(npc.interact(decodeString(10799, 31829)));
                        Humanizer.sleepUntil(() -> slotCount > Inventory.getEmptySlots(), Humanizer.randomize(10000));

                        if (slotCount > Inventory.getEmptySlots()) {
                            Logger.log(decodeString(10943, 18856));
                            break;
                        }

                        Logger.log(decodeString(10866, 759));
                        attempts++;
                        if (npc.exists()) {
                            continue;
                        }
                    }
                    break;
                }

                Humanizer.sleep(Humanizer.randomDelay());
                cleanInventory();
                return Humanizer.randomDelay();
            }

            Logger.log(decodeString(10810, -11361) + Players.getLocal().getTile());
            return Humanizer.randomDelay();
        }

        // Walk until the target tile is reachable
        if (!Players.getLocal().isInCombat() && !Map.canReach(currentOutfit.getEndTile())) {
            Logger.log(decodeString(10935, 12936));

            while (!Map.canReach(currentOutfit.getEndTile())) {
                Humanizer.walkCloseTo(currentOutfit.getEndTile());
                Humanizer.sleep(Humanizer.randomize(1700));

                if (!Client.getInstance().getScriptManager().isRunning() || Client.getInstance().getScriptManager().isPaused()) {
                    break;
                }

                if (NPCs.closest(decodeString(10787, 10454)) != null && GameObjects.closest(decodeString(10993, -18544)) != null) {
                    break;
                }
            }
            return Humanizer.randomDelay();
        }

        // Select combat style
        selectCombatStyle();

        // Find target
        if (target == null) {
            String[] npcNames = new String[]{targetName};
            if (npcNamesByOutfit.containsKey(currentOutfit)) npcNames = npcNamesByOutfit.get(currentOutfit);

            target = findTargetNpc(npcNames);

            if (target == null) {
                // Walk to target tile
                if (Players.getLocal().distance(currentOutfit.getEndTile()) > 16.0) {
                    Logger.log(decodeString(11007, 9475));
                    Humanizer.walkTo(currentOutfit.getEndTile());
                    return Humanizer.randomDelay();
                }

                // Idle and occasionally reset
                if (!Players.getLocal().isInCombat()) {
                    Humanizer.idle();

                    if (Math.random() < 0.20) {
                        Logger.log(decodeString(10952, -3155));
                        abortAndReset();
                        return 0;
                    }
                }

                return Humanizer.randomDelay();
            }
        }

        // Update last target position
        if (target != null) {
            ScriptState.targetTile = target.getTile();
            ScriptState.anchorTile = target.getTile();
        }

        // Handle low health
        if (Players.getLocal().getHealthPercent() < ScriptState.healthThreshold + Math.random() * 15.0 && Players.getLocal().isInCombat() && (chosenFood != null || Inventory.get(foodNames.toArray(new String[0])) != null)) {
            Item food = Inventory.get(foodNames.toArray(new String[0]));
            if (food != null) {
                if (!Tabs.isOpen(Tab.INVENTORY)) {
                    Tabs.openWithMouse(Tab.INVENTORY);
                    Humanizer.sleep(Humanizer.randomDelay());
                }

                int slotCount = Inventory.getEmptySlots();
                food.interact(decodeString(10878, 15698));
                Humanizer.sleepUntil(() -> Inventory.getEmptySlots() > slotCount, Humanizer.randomize(1500));
                Humanizer.sleepUntil(() -> Players.getLocal().isInCombat(), Humanizer.randomize(4500));
                return Humanizer.randomDelay();
            }

            // Restock if out of supplies
            ScriptState.bankRequests.add(new StringChain(decodeString(10858, -10291), 0, 0));
            int[] supplies = calculateSupplyCounts();

            if (supplies[0] > 0) ScriptState.gearPlan.add(new StringChain(decodeString(10864, 2096), 0));
            if (supplies[1] > 0) ScriptState.gearPlan.add(new StringChain(decodeString(10916, -23857), 0));
            if (supplies[2] > 0) ScriptState.gearPlan.add(new StringChain(decodeString(10841, -1264), 0));
            if (supplies[3] > 0) ScriptState.gearPlan.add(new StringChain(decodeString(10942, -27766), 0));
            if (supplies[4] > 0) ScriptState.gearPlan.add(new StringChain(decodeString(10821, 3937), 0));

            Collections.shuffle(foodNames);
            ScriptState.gearPlan.add(new StringChain(foodNames, 0));

            advanceState();
            return 0;
        }

        // Loot nearby items
        if (target.exists() && target.getHealthPercent() == 0 && !Inventory.isFull()) {
            startBackgroundTask();
            if (lootNearbyItems()) return 0;
        }

        // Wait briefly when an adjacent NPC is attacking
        if (currentOutfit != null && currentOutfit.getName().equals(decodeString(10917, -2610))) {
            List<NPC> nearbyNpcs = NPCs.all(decodeString(10803, -5309));
            for (NPC npc : nearbyNpcs) {
                double distance = npc.distance();
                if (distance <= 2.0 && npc.getHealthPercent() > 0 && npc.isInteracting(Players.getLocal())) {
                    Humanizer.sleep(Humanizer.randomDelay());
                    break;
                }
            }
        }

        boolean inCombat = Players.getLocal().isInCombat();

        // Attack target if not in combat
        if ((!inCombat || Dialogues.canContinue()) && Skills.getBoostedLevel(Skill.HITPOINTS) > 0) {
            String[] npcNames = new String[]{targetName};
            if (npcNamesByOutfit.containsKey(currentOutfit)) {
                npcNames = npcNamesByOutfit.get(currentOutfit);
            }

            // Find new target if needed
            if (!target.exists() || target.isInCombat() || !target.canAttack()) {
                target = findTargetNpc(npcNames);

                if (target != null) {
                    ScriptState.targetTile = target.getTile();
                    ScriptState.anchorTile = target.getTile();
                }
            }

            if (target != null && target.getHealthPercent() > 0 && (!Players.getLocal().isInCombat() || Dialogues.canContinue())) {
                int pathLength = LocalPathFinder.getLocalPathFinder().calculate(Players.getLocal().getTile(), target.getTile()).size();
                Logger.log(Integer.toString(pathLength));
                Humanizer.sleep(Humanizer.randomDelay());

                if (pathLength < 1 || !Map.canReach(target) || pathLength > 45) {
                    Logger.log(decodeString(10937, 29055));
                    target = null;
                    return Humanizer.randomDelay();
                }

                if (target != null && !target.isInCombat() && target.canAttack() && Players.getLocal().distance(target) >= 11.0) {
                    Logger.log(decodeString(10990, -12559));
                    if (!attackTarget(target)) return 0;
                } else if (target != null && !target.isInCombat() && target.canAttack()) {
                    Humanizer.sleepUntil(() -> !Players.getLocal().isInCombat(), Humanizer.randomize(4000));
                    if (!targetName.equals(decodeString(10761, -10407))) {
                        Humanizer.sleep(Humanizer.randomDelay());
                    } else {
                        Humanizer.sleep(Humanizer.randomDelay() + ScriptState.extraDelay);
                    }

                    ScriptState.damageTaken = 0;
                    ScriptState.targetTile = null;
                    target.interact(decodeString(10760, 20334), true, false, () -> target.isInCombat() && !Combat.isInMultiCombat());
                    Logger.log(decodeString(10760, 20334));

                    Humanizer.sleepUntil(() -> target.isInCombat() || ScriptState.damageTaken != 0, Humanizer.randomize(1000));
                    if (Dialogues.canContinue()) return 0;

                    Humanizer.sleepUntil(() -> target.isInCombat() || ScriptState.damageTaken != 0 || Dialogues.canContinue() || !Players.getLocal().isMoving(), Humanizer.randomize(13500));
                    Humanizer.sleepUntil(() -> Players.getLocal().getAnimation() != -1 || ScriptState.damageTaken != 0 || Dialogues.canContinue(), Humanizer.randomize(2000));

                    if (Players.getLocal().getAnimation() != -1 && ScriptState.damageTaken == 0) {
                        ScriptState.targetTile = target.getTile();
                        ScriptState.anchorTile = target.getTile();
                    } else {
                        target = null;
                        return 0;
                    }
                }
            }
        }

        // Wait for combat to end
        Humanizer.sleepUntil(() -> !Players.getLocal().isInCombat(), Humanizer.randomDelay());
        return 0;
    }

    private boolean verifyLoadout() {
        if (magicLevel < 13) {
            equipOutfit(EquipmentSlot.WEAPON, lowWeapon);
        } else {
            equipOutfit(EquipmentSlot.WEAPON, highWeapon);
        }

        final String weapon = equippedNames.get(EquipmentSlot.WEAPON);

        if (magicLevel < 13) {
            if (weapon == null || !weapon.equals(lowWeapon.itemForLevel(magicLevel).getName())) {
                Logger.log(decodeString(10951, -14131) + lowWeapon.itemForLevel(magicLevel).getName());
                return false;
            }
        } else {
            if (weapon == null || !weapon.equals(highWeapon.itemForLevel(magicLevel).getName())) {
                Logger.log(decodeString(10958, 20368) + highWeapon.itemForLevel(magicLevel).getName());
                return false;
            }
        }

        int[] supplies = calculateSupplyCounts();

        if ((supplies[0] > 0 && (!Inventory.contains(decodeString(10864, 2096)) || Inventory.count(decodeString(10864, 2096)) < 2))
                || (supplies[1] > 0 && !Inventory.contains(decodeString(10916, -23857)))
                || (supplies[2] > 0 && (!Inventory.contains(decodeString(10841, -1264)) || Inventory.count(decodeString(10841, -1264)) < 2))
                || (supplies[3] > 0 && (!Inventory.contains(decodeString(10942, -27766)) || Inventory.count(decodeString(10942, -27766)) < 3))
                || (supplies[4] > 0 && !Inventory.contains(decodeString(10821, 3937)))) {

            Logger.log(decodeString(10768, -24890));
            Logger.log(Arrays.toString(supplies));
            Logger.log(Inventory.count(decodeString(10864, 2096)) + " " + Inventory.count(decodeString(10916, -23857)) + " " + Inventory.count(decodeString(10841, -1264)) + " " + Inventory.count(decodeString(10942, -27766)) + " " + Inventory.count(decodeString(10821, 3937)));

            return false;
        }

        if (Humanizer.isBlocked()) {
            return false;
        }

        return true;
    }

    private void equipOutfit(EquipmentSlot slot, EquipmentSet lo) {
        if (!Equipment.isSlotFull(slot.getSlot()) || !lo.getNames().contains(Equipment.getItemInSlot(slot.getSlot()).getName())) {
            equippedNames.put(slot, decodeString(10775, -15335));
        } else {
            equippedNames.put(slot, Equipment.getItemInSlot(slot.getSlot()).getName());
        }
    }

    private void queueEquipBoost(EquipmentSlot slot, EquipmentSet set, Skill skill) {
        Consumable item = set.itemForLevel(Skills.getRealLevel(skill));
        int tier = set.getTier(equippedNames.get(slot));
        if (item != null) tier = item.getTier();

        final ArrayList<String> items = set.getGearFor(Skills.getRealLevel(skill), tier);

        if (!isEquipmentFull()) {
            ScriptState.gearPlan.add(new StringChain(items, 1, 1));
        } else {
            ScriptState.gearPlan.add(new StringChain(set.getAvailable(Skills.getRealLevel(skill)), 1, 1));
        }

        ScriptState.suppliesQueue.add(new StringChain(items, 1, 1));
    }

    private void queueWithdraw(String item, int quantity) {
        if (quantity > 0) {
            Logger.log(decodeString(10879, -32745) + quantity + " " + item);

            if (!Inventory.contains(item) || Inventory.count(item) < quantity) {
                ScriptState.suppliesQueue.add(new StringChain(item, quantity, 2, true));
            } else {
                Logger.log(decodeString(10842, 12399));
            }

            ScriptState.gearPlan.add(new StringChain(item, 0));
        } else if (ScriptState.stockCounts != null) {
            Logger.log(decodeString(10965, 5930) + ScriptState.stockCounts.get(item) + decodeString(10785, 14676) + quantity + " " + item);
        } else {
            Logger.log(decodeString(10757, 9507) + item);
        }
    }

    private void queueSupply(String item, int quantity) {
        if (quantity > 0) {
            Logger.log(decodeString(10780, 2578) + quantity + " " + item);
            ScriptState.suppliesQueue.add(new StringChain(item, quantity));
            ScriptState.gearPlan.add(new StringChain(item, 0));
        }
    }

    private void queueEquipCheck(EquipmentSlot slot, EquipmentSet lo, Skill skill) {
        if (!isEquipmentFull()) {
            ScriptState.gearPlan.add(new StringChain(lo.getGearFor(Skills.getRealLevel(skill), lo.getTier(equippedNames.get(slot))), 1, 1));
        } else {
            ScriptState.gearPlan.add(new StringChain(lo.getAvailable(Skills.getRealLevel(skill)), 1, 1));
        }
    }

    private void queueItemCheck(String item, int quantity) {
        if (Inventory.count(item) < quantity) {
            Logger.log(decodeString(10948, -24383) + item + decodeString(10976, -19603));
            ScriptState.gearPlan.add(new StringChain(item, 0, 2));
        } else {
            Logger.log(decodeString(10873, -30794) + item + decodeString(10870, 24157));
            ScriptState.gearPlan.add(new StringChain(item, 0, 0));
        }
    }

    private boolean isEquipmentFull() {
        return Equipment.isSlotFull(EquipmentSlot.CHEST.getSlot())
                || Equipment.isSlotFull(EquipmentSlot.LEGS.getSlot())
                || Equipment.isSlotFull(EquipmentSlot.HAT.getSlot())
                || Equipment.isSlotFull(EquipmentSlot.SHIELD.getSlot())
                || Equipment.isSlotFull(EquipmentSlot.HANDS.getSlot());
    }

    private boolean hasFoodInStock() {
        for (String item : foodNames) {
            if (ScriptState.stockCounts != null && ScriptState.stockCounts.containsKey(item) && ScriptState.stockCounts.get(item) > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean restockIfNeeded() {
        if (chosenFood != null && !Inventory.contains(foodNames.toArray(new String[0]))) {
            if (!restockRequested) {
                boolean hasFoodStock = false;

                if (ScriptState.stockCounts != null) {
                    for (String item : foodNames) {
                        if (ScriptState.stockCounts.containsKey(item) && ScriptState.stockCounts.get(item) > 50) {
                            hasFoodStock = true;
                            break;
                        }
                    }
                }

                if (!hasFoodStock && ScriptState.stockCounts != null) {
                    Logger.log(decodeString(10763, 15056));
                    restockRequested = true;
                    ScriptState.suppliesQueue.add(new StringChain(foodNames, (int) (ScriptState.maxRunTime / 30000.0), 1));
                    queueItemCheck(decodeString(10872, 30807), 1);

                    if (magicLevel >= 13) {
                        queueItemCheck(decodeString(10806, 2457), 3);
                    } else {
                        queueItemCheck(decodeString(10931, -31469), 1);
                        queueItemCheck(decodeString(10998, 2832), 2);
                        queueItemCheck(decodeString(10817, 27330), 3);
                    }

                    ScriptState.gearPlan.add(new StringChain(foodNames, 0));
                    recordInventoryCounts();
                    return false;
                }

                Logger.log(decodeString(10981, 9529));
                final ArrayList<String> diffItems = new ArrayList<>();

                for (Item item : Inventory.all()) {
                    if (item != null && !diffItems.contains(item.getName()) && !item.getName().contains(decodeString(10772, -16014))) {
                        ScriptState.bankRequests.add(new StringChain(item.getName(), 0));
                        diffItems.add(item.getName());
                    }
                }

                ScriptState.gearPlan.add(new StringChain(foodNames, 0));
                advanceState();
                return false;
            }

            Logger.log(decodeString(11005, 21136));
            Logger.log(decodeString(10773, -12225));

            if (!ScriptState.flags.get(decodeString(10853, 23374))
                    && !ScriptState.flags.get(decodeString(10980, 13355))
                    && !ScriptState.flags.get(decodeString(10962, -605))
                    && !ScriptState.flags.get(decodeString(10871, -11538))
                    && !ScriptState.flags.get(decodeString(11006, -20255))
                    || ScriptState.flags.get(decodeString(10838, 6128))) {

                Logger.log(decodeString(10919, -9394));
                Logger.log(decodeString(10997, 24393) + ScriptState.flags.get(decodeString(10961, 15892)));

                ScriptState.flags.put(decodeString(10793, -14148), false);
                ScriptState.flags.put(decodeString(10986, 22910), false);
                ScriptState.flags.put(decodeString(10776, -26666), false);
            } else {
                Logger.log(decodeString(10953, -13772));
                ScriptState.flags.put(decodeString(10790, 6899), false);
            }

            abortAndReset();
            return false;
        } else {
            restockRequested = false;
            ScriptState.flags = (HashMap<String, Boolean>) ScriptState.baseFlags.clone();
            return true;
        }
    }

    private NPC findTargetNpc(String[] npcNames) {
        List<NPC> npcList = NPCs.all(npcNames);
        NPC bestTarget = null;
        double minDistance = Double.POSITIVE_INFINITY;

        // Targets inside this area are skipped
        Area excludedArea = new Area(3075, 3434, 3082, 3445);

        for (NPC npc : npcList) {
            if (npc != null && Players.getLocal().distance(npc) * (1.0 + ScriptState.distanceJitter * Math.random()) < minDistance && !npc.isInCombat() && npc.canAttack() && npc.hasAction(decodeString(10760, 20334)) && !excludedArea.contains(npc)) {
                // Check if path length is within limits
                int pathLength = LocalPathFinder.getLocalPathFinder().calculate(Players.getLocal().getTile(), npc.getTile()).size();

                if (pathLength > 0 && pathLength < 45 && Map.canReach(npc)) {
                    bestTarget = npc;
                    minDistance = Players.getLocal().distance(npc);
                }
            }
        }

        // Walk to target area if no target found
        if (bestTarget == null && npcList.size() > 0 && !Players.getLocal().canReach(npcList.get(0).getTile())) {
            Humanizer.walkTo(npcList.get(0).getTile());
            Humanizer.sleep(Humanizer.randomDelay());
        }

        return bestTarget;
    }

    private void cleanInventory() {
        if (!Tabs.isOpen(Tab.INVENTORY)) {
            Tabs.openWithMouse(Tab.INVENTORY);
            Humanizer.sleepUntil(() -> Tabs.isOpen(Tab.INVENTORY), Humanizer.randomize(4000));
        }

        for (final Item item : Inventory.all().stream().collect(Collectors.toList())) {
            if (item != null) {
                if (amulet.getNames().contains(item.getName())
                        || item.getName().contains(decodeString(10972, 12719))
                        || hat.getNames().contains(item.getName())
                        || chest.getNames().contains(item.getName())
                        || legs.getNames().contains(item.getName())
                        || feet.getNames().contains(item.getName())) {

                    Logger.log(decodeString(10970, 17060) + item.getName());
                    item.interact(decodeString(10868, -10867));
                } else if ((lowWeapon.getNames().contains(item.getName())
                        || highWeapon.getNames().contains(item.getName()))
                        && !item.getName().contains(decodeString(10827, -2624))) {

                    Logger.log(decodeString(10831, -4484) + item.getName());
                    item.interact(decodeString(10865, -18660));
                }
            }
        }

        Humanizer.sleep(Humanizer.randomDelay());
    }

    private void lootTile(Tile targetTile) {
        Humanizer.sleepUntil(() -> findLootTile(targetTile) != null, Humanizer.randomize(2000));
        Tile lootTile = findLootTile(targetTile);

        if (GroundItems.getForTile(lootTile).size() != 0 && Map.canReach(lootTile)) {
            Logger.log(decodeString(10804, -27241));
            Humanizer.sleep(Humanizer.randomDelay());
            List<GroundItem> items = GroundItems.getForTile(lootTile);

            for (int i = items.size() - 1; i >= 0; i--) {
                final GroundItem item = items.get(i);

                if (!Inventory.isFull() || (Inventory.contains(item.getName()) && item.getAmount() > 1)) {
                    int count = Inventory.count(item.getName());
                    item.interact(decodeString(10844, -12048));
                    Humanizer.sleepUntil(() -> Inventory.count(item.getName()) > count, Humanizer.randomize(3000));
                    Humanizer.sleep(Humanizer.randomDelay());
                }
            }
        } else {
            Logger.log(decodeString(10874, 18960));
        }
    }

    private Tile findLootTile(Tile targetTile) {
        int x = targetTile.getX();
        int y = targetTile.getY();
        int z = targetTile.getZ();

        Tile center = new Tile(x, y, z);
        Tile north = new Tile(x, y + 1, z);
        Tile south = new Tile(x, y - 1, z);
        Tile east = new Tile(x + 1, y, z);
        Tile northEast = new Tile(x + 1, y + 1, z);
        Tile southEast = new Tile(x + 1, y - 1, z);
        Tile west = new Tile(x - 1, y, z);
        Tile northWest = new Tile(x - 1, y + 1, z);
        Tile southWest = new Tile(x - 1, y - 1, z);

        for (Tile tile : new Tile[]{center, north, south, east, northEast, southEast, west, northWest, southWest}) {
            if (GroundItems.getForTile(tile).size() > 0) {
                return tile;
            }
        }

        return center;
    }

    private void selectCombatStyle() {
        String selectedStyle = decodeString(10754, 27676);
        int magicLevel = Skills.getRealLevel(Skill.MAGIC);

        if (magicLevel >= 5) {
            selectedStyle = decodeString(10835, -30737);
        }

        if (magicLevel >= 9) {
            selectedStyle = decodeString(11002, -18011);
        }

        if (magicLevel >= 13) {
            selectedStyle = decodeString(10832, -27721);
        }

        // Apply combat style based on magic level
        if (selectedStyle.equals(decodeString(11004, -3430))) {
            boolean switchStyle = true;
            if (PlayerSettings.getConfig(43) == 4 && PlayerSettings.getConfig(108) == 3) {
                boolean belowTarget = ScriptState.flags.get(decodeString(10918, -20427))
                        && ScriptState.skillLevels.get(decodeString(10782, -2640)) < ScriptState.levelGoals.get(decodeString(10783, 22611));
                if (belowTarget || (PlayerSettings.getConfig(439) & 0x100) == 0) {
                    switchStyle = ScriptState.flags.get(decodeString(10922, 27996))
                            && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225))
                            && (PlayerSettings.getConfig(439) & 0x100) != 256;
                }
            }

            if (switchStyle) {
                try {
                    Logger.log(decodeString(10778, -14130));
                    Logger.log(PlayerSettings.getConfig(439));

                    Tabs.openWithMouse(Tab.COMBAT);
                    Humanizer.sleep(Humanizer.randomDelay());

                    if (ScriptState.flags.get(decodeString(10922, 27996))
                            && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225))) {
                        Logger.log(decodeString(10766, -23941));
                        Widgets.get(593, 22).interact();
                    } else {
                        Logger.log(decodeString(10944, 22632));
                        Widgets.get(593, 27).interact();
                    }

                    Humanizer.sleepUntil(() -> Widgets.get(201, 1, 1) != null, Humanizer.randomize(2000));
                    Humanizer.sleep(Humanizer.randomDelay());
                    Widgets.get(201, 1, 1).interact();
                    Humanizer.sleep(Humanizer.randomDelay());
                    Tabs.openWithMouse(Tab.INVENTORY);
                    Humanizer.sleep(Humanizer.randomDelay());
                } catch (Exception e) {
                    Logger.log(decodeString(10753, -30198));
                    abortAndReset();
                }

                if (!(PlayerSettings.getConfig(43) == 4 && PlayerSettings.getConfig(108) == 3)) abortAndReset();
            }
        }

        if (selectedStyle.equals(decodeString(10784, -24591))) {
            boolean switchStyle = true;
            if (PlayerSettings.getConfig(43) == 4 && PlayerSettings.getConfig(108) == 5) {
                boolean belowTarget = ScriptState.flags.get(decodeString(10922, 27996))
                        && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225));
                if (belowTarget || (PlayerSettings.getConfig(439) & 0x100) == 0) {
                    switchStyle = ScriptState.flags.get(decodeString(10922, 27996))
                            && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225))
                            && (PlayerSettings.getConfig(439) & 0x100) != 256;
                }
            }

            if (switchStyle) {
                try {
                    Logger.log(decodeString(10978, -388));
                    Logger.log(PlayerSettings.getConfig(439));

                    Tabs.openWithMouse(Tab.COMBAT);
                    Humanizer.sleep(Humanizer.randomDelay());

                    if (ScriptState.flags.get(decodeString(10922, 27996))
                            && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225))) {
                        Logger.log(decodeString(10974, -22528));
                        Widgets.get(593, 22).interact();
                    } else {
                        Logger.log(decodeString(10848, 24573));
                        Widgets.get(593, 27).interact();
                    }

                    Humanizer.sleepUntil(() -> Widgets.get(201, 1, 2) != null, Humanizer.randomize(2000));
                    Humanizer.sleep(Humanizer.randomDelay());
                    Widgets.get(201, 1, 2).interact();
                    Humanizer.sleep(Humanizer.randomDelay());
                    Tabs.openWithMouse(Tab.INVENTORY);
                    Humanizer.sleep(Humanizer.randomDelay());
                } catch (Exception e) {
                    Logger.log(decodeString(10939, 19355));
                    abortAndReset();
                }

                if (!(PlayerSettings.getConfig(43) == 4 && PlayerSettings.getConfig(108) == 5)) abortAndReset();
            }
        }

        if (selectedStyle.equals(decodeString(10789, -31856))) {
            boolean switchStyle = true;
            if (PlayerSettings.getConfig(43) == 4 && PlayerSettings.getConfig(108) == 7) {
                boolean belowTarget = ScriptState.flags.get(decodeString(10922, 27996))
                        && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225));
                if (belowTarget || (PlayerSettings.getConfig(439) & 0x100) == 0) {
                    switchStyle = ScriptState.flags.get(decodeString(10922, 27996))
                            && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225))
                            && (PlayerSettings.getConfig(439) & 0x100) != 256;
                }
            }

            if (switchStyle) {
                try {
                    Logger.log(decodeString(10820, 26025));
                    Logger.log(PlayerSettings.getConfig(439));

                    Tabs.openWithMouse(Tab.COMBAT);
                    Humanizer.sleep(Humanizer.randomDelay());

                    if (ScriptState.flags.get(decodeString(10922, 27996))
                            && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225))) {
                        Logger.log(decodeString(10974, -22528));
                        Widgets.get(593, 22).interact();
                    } else {
                        Logger.log(decodeString(10848, 24573));
                        Widgets.get(593, 27).interact();
                    }

                    Humanizer.sleepUntil(() -> Widgets.get(201, 1, 3) != null, Humanizer.randomize(2000));
                    Humanizer.sleep(Humanizer.randomDelay());
                    Widgets.get(201, 1, 3).interact();
                    Humanizer.sleep(Humanizer.randomDelay());
                    Tabs.openWithMouse(Tab.INVENTORY);
                    Humanizer.sleep(Humanizer.randomDelay());
                } catch (Exception e) {
                    Logger.log(decodeString(10939, 19355));
                    abortAndReset();
                }

                if (!(PlayerSettings.getConfig(43) == 4 && PlayerSettings.getConfig(108) == 7)) abortAndReset();
            }
        }

        if (selectedStyle.equals(decodeString(10791, -26869))) {
            boolean switchStyle = true;
            if (PlayerSettings.getConfig(43) == 4 && PlayerSettings.getConfig(108) == 9) {
                boolean belowTarget = ScriptState.flags.get(decodeString(10922, 27996))
                        && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225));
                if (belowTarget || (PlayerSettings.getConfig(439) & 0x100) == 0) {
                    switchStyle = ScriptState.flags.get(decodeString(10922, 27996))
                            && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225))
                            && (PlayerSettings.getConfig(439) & 0x100) != 256;
                }
            }

            if (switchStyle) {
                try {
                    Logger.log(decodeString(10876, -14798));
                    Logger.log(PlayerSettings.getConfig(439));

                    Tabs.openWithMouse(Tab.COMBAT);
                    Humanizer.sleep(Humanizer.randomDelay());

                    if (ScriptState.flags.get(decodeString(10922, 27996))
                            && ScriptState.skillLevels.get(decodeString(10862, 11008)) < ScriptState.levelGoals.get(decodeString(10950, -15225))) {
                        Logger.log(decodeString(10974, -22528));
                        Widgets.get(593, 22).interact();
                    } else {
                        Logger.log(decodeString(10848, 24573));
                        Widgets.get(593, 27).interact();
                    }

                    Humanizer.sleepUntil(() -> Widgets.get(201, 1, 4) != null, Humanizer.randomize(2000));
                    Humanizer.sleep(Humanizer.randomDelay());
                    Widgets.get(201, 1, 4).interact();
                    Humanizer.sleep(Humanizer.randomDelay());
                    Tabs.openWithMouse(Tab.INVENTORY);
                    Humanizer.sleep(Humanizer.randomDelay());
                } catch (Exception e) {
                    Logger.log(decodeString(10939, 19355));
                    abortAndReset();
                }

                if (!(PlayerSettings.getConfig(43) == 4 && PlayerSettings.getConfig(108) == 9)) abortAndReset();
            }
        }
    }

    private int[] calculateSupplyCounts() {
        int[] supplies = new int[]{0, 0, 0, 0, 0};
        int estimatedAttacks = (int) ((ScriptState.maxRunTime - (int) ScriptState.runTimer.elapsed()) / 3000.0);

        if (magicLevel < 13) {
            supplies[1] = Math.min(estimatedAttacks, 50 + (int) (Math.random() * 70.0));
            supplies[2] = (int) (supplies[1] * (1.0 + Math.random()));
            supplies[3] = estimatedAttacks * 3 - supplies[1] * 5;
            supplies[4] = estimatedAttacks;
        } else {
            int scaledCount = (int) (estimatedAttacks * 1.2);
            supplies[4] = scaledCount;
            supplies[0] = scaledCount * 2;
        }

        return supplies;
    }

    public Boolean attackTarget(NPC npc) {
        ScriptState.targetTile = null;
        Tile targetTile = npc.getTile();
        Walking.walkExact(stepToward(targetTile));

        if (npc == null || !npc.exists()) return false;

        Humanizer.sleepUntil(() -> Players.getLocal().distance(npc) < 11.0, Humanizer.randomize(3000));
        Humanizer.sleep(Humanizer.randomize(1000));

        if (!npc.isInCombat() && npc.canAttack()) {
            Humanizer.sleepUntil(() -> !Players.getLocal().isInCombat(), Humanizer.randomize(4000));

            if (!npc.getName().equals(decodeString(10852, 28344))) {
                Humanizer.sleep(Humanizer.randomDelay());
            } else {
                Humanizer.sleep(Humanizer.randomDelay() + ScriptState.extraDelay);
            }

            ScriptState.damageTaken = 0;
            Logger.log(decodeString(10818, -27846));
            target.interact(decodeString(10840, -17564), true, false, () -> target.isInCombat() && !Combat.isInMultiCombat());
            Humanizer.sleepUntil(() -> target.isInCombat() || ScriptState.damageTaken != 0, Humanizer.randomize(1000));

            if (Dialogues.canContinue()) return false;

            Humanizer.sleepUntil(() -> target.isInCombat() || ScriptState.damageTaken != 0 || Dialogues.canContinue() || !Players.getLocal().isMoving(), Humanizer.randomize(13500));
            Humanizer.sleepUntil(() -> Players.getLocal().getAnimation() != -1 || ScriptState.damageTaken != 0 || Dialogues.canContinue(), Humanizer.randomize(2000));

            if (Players.getLocal().getAnimation() != -1 && ScriptState.damageTaken == 0) {
                ScriptState.targetTile = target.getTile();
                ScriptState.anchorTile = target.getTile();
            } else {
                this.target = null;
                return false;
            }
        }

        Humanizer.sleep(Humanizer.randomDelay());
        return true;
    }

    private void advanceState() {
        target = null;

        if (!ScriptState.currentArea.getName().equals(decodeString(10814, 271))) {
            currentOutfit = null;
        }

        ScriptState.previousTask = ScriptState.currentTask;
        ScriptState.walkStage = 0;
        ScriptState.currentTask = decodeString(10969, -15594);
    }

    private void recordInventoryCounts() {
        if (ScriptState.stockCounts != null) {
            if (Inventory.contains(decodeString(10864, 2096))) {
                ScriptState.stockCounts.put(decodeString(10864, 2096), Inventory.count(decodeString(10864, 2096)));
            } else {
                ScriptState.stockCounts.put(decodeString(10864, 2096), 0);
            }

            if (Inventory.contains(decodeString(10916, -23857))) {
                ScriptState.stockCounts.put(decodeString(10916, -23857), Inventory.count(decodeString(10916, -23857)));
            } else {
                ScriptState.stockCounts.put(decodeString(10916, -23857), 0);
            }

            if (Inventory.contains(decodeString(10841, -1264))) {
                ScriptState.stockCounts.put(decodeString(10841, -1264), Inventory.count(decodeString(10841, -1264)));
            } else {
                ScriptState.stockCounts.put(decodeString(10841, -1264), 0);
            }

            if (Inventory.contains(decodeString(10942, -27766))) {
                ScriptState.stockCounts.put(decodeString(10942, -27766), Inventory.count(decodeString(10942, -27766)));
            } else {
                ScriptState.stockCounts.put(decodeString(10942, -27766), 0);
            }

            if (Inventory.contains(decodeString(10821, 3937))) {
                ScriptState.stockCounts.put(decodeString(10821, 3937), Inventory.count(decodeString(10821, 3937)));
            } else {
                ScriptState.stockCounts.put(decodeString(10821, 3937), 0);
            }
        }

        target = null;
        currentOutfit = null;
        ScriptState.previousTask = ScriptState.currentTask;
        ScriptState.walkStage = 0;
        ScriptState.currentTask = decodeString(10960, 23010);
    }

    private void abortAndReset() {
        if (ScriptState.stockCounts != null) {
            if (Inventory.contains(decodeString(10864, 2096))) {
                ScriptState.stockCounts.put(decodeString(10864, 2096), Inventory.count(decodeString(10864, 2096)));
            } else {
                ScriptState.stockCounts.put(decodeString(10864, 2096), 0);
            }

            if (Inventory.contains(decodeString(10916, -23857))) {
                ScriptState.stockCounts.put(decodeString(10916, -23857), Inventory.count(decodeString(10916, -23857)));
            } else {
                ScriptState.stockCounts.put(decodeString(10916, -23857), 0);
            }

            if (Inventory.contains(decodeString(10841, -1264))) {
                ScriptState.stockCounts.put(decodeString(10841, -1264), Inventory.count(decodeString(10841, -1264)));
            } else {
                ScriptState.stockCounts.put(decodeString(10841, -1264), 0);
            }

            if (Inventory.contains(decodeString(10942, -27766))) {
                ScriptState.stockCounts.put(decodeString(10942, -27766), Inventory.count(decodeString(10942, -27766)));
            } else {
                ScriptState.stockCounts.put(decodeString(10942, -27766), 0);
            }

            if (Inventory.contains(decodeString(10821, 3937))) {
                ScriptState.stockCounts.put(decodeString(10821, 3937), Inventory.count(decodeString(10821, 3937)));
            } else {
                ScriptState.stockCounts.put(decodeString(10821, 3937), 0);
            }
        }

        target = null;
        currentOutfit = null;
        ScriptState.previousTask = ScriptState.currentTask;
        ScriptState.skillLevels.put(decodeString(10926, 29026), Skills.getRealLevel(Skill.MAGIC));
        ScriptState.skillLevels.put(decodeString(10862, 11008), Skills.getRealLevel(Skill.DEFENCE));
        ScriptState.skillLevels.put(decodeString(10930, -29972), Skills.getRealLevel(Skill.HITPOINTS));
        ScriptState.skillLevels.put(decodeString(10983, -10378), Players.getLocal().getLevel());
        ScriptState.skillLevels.put(decodeString(10851, -8423), Skills.getTotalLevel());
        ScriptState.resetProgress();
    }

    private Tile stepToward(Tile target) {
        Tile playerTile = Players.getLocal().getTile();
        double stepDistance = playerTile.distance(target) - ScriptState.approachDistance;
        double scale = stepDistance / playerTile.distance(target);
        double deltaX = target.getX() - playerTile.getX();
        double deltaY = target.getY() - playerTile.getY();

        int stepX = playerTile.getX() + (int) (deltaX * scale);
        int stepY = playerTile.getY() + (int) (deltaY * scale);

        return new Tile(stepX, stepY, playerTile.getZ());
    }

    private void startBackgroundTask() {
        new LootWorker(this).start();
    }

    static NPC targetOf(CombatLootTask task) {
        return task.target;
    }

    static HashSet pendingLootOf(CombatLootTask task) {
        return task.pendingLoot;
    }

    private int totalPendingLootValue() {
        GroundItems.all(item -> isLootWorthy(item));
        pruneLoot();

        int totalValue = 0;
        ArrayList<GroundItem> lootList = new ArrayList<>(pendingLoot);

        for (GroundItem item : lootList) {
            totalValue += estimateItemValue(item);
        }

        return totalValue;
    }

    private int lootValueAt(Tile tile) {
        GroundItems.all(item -> isLootWorthy(item));
        pruneLoot();

        int totalValue = 0;
        ArrayList<GroundItem> lootList = new ArrayList<>(pendingLoot);

        for (GroundItem item : lootList) {
            if (item.getX() == tile.getX() && item.getY() == tile.getY() && item.getZ() == tile.getZ()) {
                totalValue += estimateItemValue(item);
            }
        }

        return totalValue;
    }

    private Tile findBestLootTile() {
        GroundItems.all(item -> isLootWorthy(item));
        pruneLoot();

        ArrayList<GroundItem> lootList = new ArrayList<>(pendingLoot);
        double minDistance = 999.0;
        Tile closestTile = null;
        int highValue = ScriptManager.getIntParam(decodeString(10847, -6082)) ^ Client.getForumUser().getMemberID();
        Tile highValueTile = null;

        for (GroundItem item : lootList) {
            int tileValue = lootValueAt(item.getTile());
            double distance = item.getTile().distance(Players.getLocal()) * (1.0 + ScriptState.distanceJitter * Math.random());

            if (tileValue > highValue) {
                highValue = tileValue;
                highValueTile = item.getTile();
            }

            if (distance < minDistance) {
                minDistance = distance;
                closestTile = item.getTile();
            }
        }

        if (highValue < ScriptState.minLootValue) {
            return null;
        } else if (highValue > ScriptState.minLootValue * (4.0 + ScriptState.randomFactors[14] * 4.0)) {
            return highValueTile;
        } else {
            return closestTile;
        }
    }

    private int estimateItemValue(GroundItem item) {
        int price = LivePrices.get(item.getName());
        if (price == 0) {
            price = ScriptState.minLootValue * 3;
        }
        return price * item.getAmount();
    }

    private boolean isLootWorthy(GroundItem item) {
        if (item != null && item.exists() && !lootBlacklist.contains(item.getName())) {
            // Check if we need a spot in inventory
            if (!Inventory.isFull() || (Inventory.contains(item.getID()) && Inventory.get(item.getID()).isStackable())) {
                if (item.distance(currentOutfit.getEndTile()) > 12.0) {
                    return false;
                } else {
                    int value = estimateItemValue(item);
                    return value >= ScriptState.minLootValue && Players.getLocal().distance(item) <= 16.0 && Map.canReach(item);
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void pruneLoot() {
        pendingLoot.removeIf(item -> !isLootWorthy(item));
    }

    private boolean lootNearbyItems() {
        pruneLoot();

        if (!ScriptState.flags.get(decodeString(10914, 32352)) && !(ScriptState.lootSetting < 1.0)) {
            if (chosenFood == null && Skills.getBoostedLevel(Skill.HITPOINTS) < 2L * ((ScriptState.maxRunTime - ScriptState.runTimer.elapsed()) / 60000L)) {
                Logger.log(decodeString(10771, -30093));
                return false;
            }

            if (Math.random() > ScriptState.lootChance) {
                if (totalPendingLootValue() > 0) Logger.log(decodeString(10954, -14263));
                return false;
            }

            Tile tile = findBestLootTile();
            int attempts = 0;
            boolean looted = false;

            while (tile != null) {
                if (!Client.getInstance().getScriptManager().isRunning() || Client.getInstance().getScriptManager().isPaused()) {
                    break;
                }

                attempts++;
                tile = findBestLootTile();
                if (tile == null || attempts > 3) {
                    break;
                }

                Logger.log(decodeString(10834, 9994) + tile);
                List<GroundItem> items = GroundItems.getForTile(tile);
                items.removeIf(item -> !isLootWorthy(item));

                for (GroundItem item : items) {
                    if (pendingLoot.contains(item) && item.getX() == tile.getX() && item.getY() == tile.getY() && item.getZ() == tile.getZ()) {
                        // Walk closer if needed
                        if ((Walking.getDestination() == null && Players.getLocal().distance(tile) > 8.0 + ScriptState.randomFactors[15] * 4.0
                                || Walking.getDestination() != null && Walking.getDestination().distance(tile) > 4.0 + ScriptState.randomFactors[15] * 4.0)
                                && (item == null || !item.exists() || !item.isOnScreen())) {
                            Humanizer.walkCloseTo(tile);
                        }

                        Humanizer.pickUp(item);
                        Humanizer.sleep(Humanizer.randomDelay());
                    }
                    pruneLoot();
                }
            }

            pendingLoot = new HashSet<>();
            looted = true;
            return looted;
        }

        return false;
    }

    private static final String[] stringTable;
    private static final String[] stringCache;

    private static String decodeString(int index, int key) {
        int slot = (index ^ 0x2A65) & 0xFFFF;
        if (stringCache[slot] == null) {
            char[] chars = stringTable[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xFF) {
                case 0: shift = 201; break;
                case 1: shift = 242; break;
                case 2: shift = 39; break;
                case 3: shift = 54; break;
                case 4: shift = 135; break;
                case 5: shift = 40; break;
                case 6: shift = 244; break;
                case 7: shift = 14; break;
                case 8: shift = 241; break;
                case 9: shift = 163; break;
                case 10: shift = 85; break;
                case 11: shift = 177; break;
                case 12: shift = 223; break;
                case 13: shift = 234; break;
                case 14: shift = 202; break;
                case 15: shift = 63; break;
                case 16: shift = 56; break;
                case 17: shift = 187; break;
                case 18: shift = 178; break;
                case 19: shift = 211; break;
                case 20: shift = 109; break;
                case 21: shift = 210; break;
                case 22: shift = 222; break;
                case 23: shift = 22; break;
                case 24: shift = 67; break;
                case 25: shift = 194; break;
                case 26: shift = 154; break;
                case 27: shift = 49; break;
                case 28: shift = 17; break;
                case 29: shift = 18; break;
                case 30: shift = 150; break;
                case 31: shift = 100; break;
                case 32: shift = 48; break;
                case 33: shift = 34; break;
                case 34: shift = 62; break;
                case 35: shift = 111; break;
                case 36: shift = 92; break;
                case 37: shift = 246; break;
                case 38: shift = 230; break;
                case 39: shift = 102; break;
                case 40: shift = 106; break;
                case 41: shift = 44; break;
                case 42: shift = 60; break;
                case 43: shift = 162; break;
                case 44: shift = 69; break;
                case 45: shift = 61; break;
                case 46: shift = 224; break;
                case 47: shift = 218; break;
                case 48: shift = 25; break;
                case 49: shift = 86; break;
                case 50: shift = 179; break;
                case 51: shift = 192; break;
                case 52: shift = 105; break;
                case 53: shift = 21; break;
                case 54: shift = 140; break;
                case 55: shift = 101; break;
                case 56: shift = 129; break;
                case 57: shift = 161; break;
                case 58: shift = 204; break;
                case 59: shift = 186; break;
                case 60: shift = 45; break;
                case 61: shift = 158; break;
                case 62: shift = 57; break;
                case 63: shift = 167; break;
                case 64: shift = 152; break;
                case 65: shift = 240; break;
                case 66: shift = 169; break;
                case 67: shift = 84; break;
                case 68: shift = 171; break;
                case 69: shift = 35; break;
                case 70: shift = 239; break;
                case 71: shift = 185; break;
                case 72: shift = 11; break;
                case 73: shift = 43; break;
                case 74: shift = 124; break;
                case 75: shift = 125; break;
                case 76: shift = 184; break;
                case 77: shift = 98; break;
                case 78: shift = 148; break;
                case 79: shift = 51; break;
                case 80: shift = 137; break;
                case 81: shift = 119; break;
                case 82: shift = 141; break;
                case 83: shift = 65; break;
                case 84: shift = 50; break;
                case 85: shift = 38; break;
                case 86: shift = 115; break;
                case 87: shift = 212; break;
                case 88: shift = 147; break;
                case 89: shift = 156; break;
                case 90: shift = 89; break;
                case 91: shift = 236; break;
                case 92: shift = 136; break;
                case 93: shift = 252; break;
                case 94: shift = 53; break;
                case 95: shift = 144; break;
                case 96: shift = 127; break;
                case 97: shift = 164; break;
                case 98: shift = 97; break;
                case 99: shift = 207; break;
                case 100: shift = 103; break;
                case 101: shift = 12; break;
                case 102: shift = 131; break;
                case 103: shift = 24; break;
                case 104: shift = 42; break;
                case 105: shift = 41; break;
                case 106: shift = 168; break;
                case 107: shift = 206; break;
                case 108: shift = 225; break;
                case 109: shift = 95; break;
                case 110: shift = 182; break;
                case 111: shift = 132; break;
                case 112: shift = 231; break;
                case 113: shift = 77; break;
                case 114: shift = 189; break;
                case 115: shift = 46; break;
                case 116: shift = 174; break;
                case 117: shift = 15; break;
                case 118: shift = 247; break;
                case 119: shift = 7; break;
                case 120: shift = 123; break;
                case 121: shift = 8; break;
                case 122: shift = 113; break;
                case 123: shift = 166; break;
                case 124: shift = 80; break;
                case 125: shift = 118; break;
                case 126: shift = 213; break;
                case 127: shift = 29; break;
                case 128: shift = 5; break;
                case 129: shift = 128; break;
                case 130: shift = 10; break;
                case 131: shift = 78; break;
                case 132: shift = 114; break;
                case 133: shift = 203; break;
                case 134: shift = 198; break;
                case 135: shift = 243; break;
                case 136: shift = 155; break;
                case 137: shift = 196; break;
                case 138: shift = 90; break;
                case 139: shift = 70; break;
                case 140: shift = 93; break;
                case 141: shift = 143; break;
                case 142: shift = 175; break;
                case 143: shift = 37; break;
                case 144: shift = 121; break;
                case 145: shift = 126; break;
                case 146: shift = 146; break;
                case 147: shift = 253; break;
                case 148: shift = 160; break;
                case 149: shift = 228; break;
                case 150: shift = 13; break;
                case 151: shift = 221; break;
                case 152: shift = 237; break;
                case 153: shift = 232; break;
                case 154: shift = 47; break;
                case 155: shift = 226; break;
                case 156: shift = 139; break;
                case 157: shift = 193; break;
                case 158: shift = 255; break;
                case 159: shift = 74; break;
                case 160: shift = 36; break;
                case 161: shift = 151; break;
                case 162: shift = 235; break;
                case 163: shift = 19; break;
                case 164: shift = 26; break;
                case 165: shift = 145; break;
                case 166: shift = 197; break;
                case 167: shift = 31; break;
                case 168: shift = 254; break;
                case 169: shift = 157; break;
                case 170: shift = 99; break;
                case 171: shift = 191; break;
                case 172: shift = 23; break;
                case 173: shift = 219; break;
                case 174: shift = 73; break;
                case 175: shift = 248; break;
                case 176: shift = 79; break;
                case 177: shift = 116; break;
                case 178: shift = 142; break;
                case 179: shift = 30; break;
                case 180: shift = 2; break;
                case 181: shift = 112; break;
                case 182: shift = 172; break;
                case 183: shift = 81; break;
                case 184: shift = 110; break;
                case 185: shift = 188; break;
                case 186: shift = 217; break;
                case 187: shift = 3; break;
                case 188: shift = 4; break;
                case 189: shift = 199; break;
                case 190: shift = 238; break;
                case 191: shift = 181; break;
                case 192: shift = 215; break;
                case 193: shift = 1; break;
                case 194: shift = 75; break;
                case 195: shift = 190; break;
                case 196: shift = 220; break;
                case 197: shift = 32; break;
                case 198: shift = 20; break;
                case 199: shift = 9; break;
                case 200: shift = 6; break;
                case 201: shift = 251; break;
                case 202: shift = 205; break;
                case 203: shift = 107; break;
                case 204: shift = 0; break;
                case 205: shift = 180; break;
                case 206: shift = 170; break;
                case 207: shift = 64; break;
                case 208: shift = 87; break;
                case 209: shift = 59; break;
                case 210: shift = 183; break;
                case 211: shift = 176; break;
                case 212: shift = 33; break;
                case 213: shift = 214; break;
                case 214: shift = 153; break;
                case 215: shift = 245; break;
                case 216: shift = 28; break;
                case 217: shift = 58; break;
                case 218: shift = 134; break;
                case 219: shift = 16; break;
                case 220: shift = 91; break;
                case 221: shift = 208; break;
                case 222: shift = 122; break;
                case 223: shift = 82; break;
                case 224: shift = 229; break;
                case 225: shift = 200; break;
                case 226: shift = 96; break;
                case 227: shift = 76; break;
                case 228: shift = 250; break;
                case 229: shift = 227; break;
                case 230: shift = 94; break;
                case 231: shift = 108; break;
                case 232: shift = 104; break;
                case 233: shift = 249; break;
                case 234: shift = 72; break;
                case 235: shift = 159; break;
                case 236: shift = 88; break;
                case 237: shift = 216; break;
                case 238: shift = 117; break;
                case 239: shift = 52; break;
                case 240: shift = 27; break;
                case 241: shift = 195; break;
                case 242: shift = 149; break;
                case 243: shift = 66; break;
                case 244: shift = 233; break;
                case 245: shift = 130; break;
                case 246: shift = 71; break;
                case 247: shift = 209; break;
                case 248: shift = 133; break;
                case 249: shift = 173; break;
                case 250: shift = 68; break;
                case 251: shift = 138; break;
                case 252: shift = 120; break;
                case 253: shift = 55; break;
                case 254: shift = 83; break;
                default: shift = 165; break;
            }
            int evenKey = (key & 0xFF) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }
            stringCache[slot] = new String(chars).intern();
        }
        return stringCache[slot];
    }

    static {
        String[] strings = new String[224];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0014';
        int position = -1;
        outer:
        while (true) {
            int key = 57;
            position++;
            String part = packed.substring(position, position + partLength);
            int mode = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 37;
                            break;
                        case 1:
                            mask = 50;
                            break;
                        case 2:
                            mask = 39;
                            break;
                        case 3:
                            mask = 25;
                            break;
                        case 4:
                            mask = 18;
                            break;
                        case 5:
                            mask = 3;
                            break;
                        default:
                            mask = 89;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                String decoded = new String(chars).intern();

                if (mode == 0) {
                    strings[count++] = decoded;
                    if ((position += partLength) >= packedLength) {
                        stringTable = strings;
                        stringCache = new String[224];
                        lowWeapon = new EquipmentSet(decodeString(10925, 18147));
                        highWeapon = new EquipmentSet(decodeString(10800, 31318));
                        amulet = new EquipmentSet(decodeString(10920, 11824));
                        cape = new EquipmentSet(decodeString(10988, -22230));
                        chest = new EquipmentSet(decodeString(10957, 17134));
                        hat = new EquipmentSet(decodeString(10836, 19332));
                        legs = new EquipmentSet(decodeString(10975, 14824));
                        feet = new EquipmentSet(decodeString(10923, 24158));
                        break outer;
                    }
                    partLength = packed.charAt(position);
                } else {
                    strings[count++] = decoded;
                    if ((position += partLength) < packedLength) {
                        partLength = packed.charAt(position);
                        continue outer;
                    }
                    // Switch to the second packed block
                    packed = "";
                    packedLength = "".length();
                    partLength = '=';
                    position = -1;
                }

                key = 45;
                position++;
                part = packed.substring(position, position + partLength);
                mode = 0;
            }
        }
    }

}
