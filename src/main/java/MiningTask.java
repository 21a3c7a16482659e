import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.stream.IntStream;

import org.dreambot.api.methods.Calculations;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.equipment.Equipment;
import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Map;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.skills.Skill;
import org.dreambot.api.methods.skills.Skills;
import org.dreambot.api.methods.tabs.Tab;
import org.dreambot.api.methods.tabs.Tabs;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.script.TaskNode;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.Player;

public class MiningTask extends TaskNode
{
    public static EquipmentSet oreTable;

    // ═══════════════════════════════════════════════════════════════════════════
    // § AREAS
    // ═══════════════════════════════════════════════════════════════════════════

    private AreaGroup lowOreA = new AreaGroup(decrypt(-3932, -11020), 10, 15, decrypt(-3848, 6291));
    private AreaGroup lowOreB = new AreaGroup(decrypt(-3868, -19580), 1, 4, decrypt(-3869, -1578));
    private AreaGroup lowOreC = new AreaGroup(decrypt(-3934, -22798), 1, 4, decrypt(-3914, -1978));

    private AreaGroup midOreA = new AreaGroup(decrypt(-3927, -25536), 15, 70, decrypt(-3857, -9524));
    private AreaGroup midOreB = new AreaGroup(decrypt(-3928, -27067), 20, 1, decrypt(-3901, -27096));
    private AreaGroup midOreC = new AreaGroup(decrypt(-3888, 12800), 30, 20, decrypt(-3925, 30785));

    private AreaGroup highOreA = new AreaGroup(decrypt(-3883, -23265), 40, 4, decrypt(-3886, -26882));
    private AreaGroup highOreB = new AreaGroup(decrypt(-3864, -24191), 55, 8, decrypt(-3965, -13368));
    private AreaGroup highOreC = new AreaGroup(decrypt(-3847, -23318), 70, 40, decrypt(-3862, 8077));

    // ═══════════════════════════════════════════════════════════════════════════
    // § ROUTE SEGMENTS
    // ═══════════════════════════════════════════════════════════════════════════

    private RouteSegment miningZoneA = new RouteSegment(decrypt(-3931, -3368), 3285, 3370, decrypt(-3921, -12665),
            new Requirement[] {new Requirement(decrypt(-3850, -17302), 13)});

    private RouteSegment miningZoneB = new RouteSegment(decrypt(-3871, -19333), 3285, 3370, decrypt(-3955, 22491),
            new Requirement[0]);

    private RouteSegment miningZoneC = new RouteSegment(decrypt(-3920, -4848), 3184, 3374, decrypt(-3967, 25796),
            new Requirement[] {new Requirement(decrypt(-3918, -7159), 13)});

    private RouteSegment miningZoneD = new RouteSegment(decrypt(-3846, 6130), 3149, 3151, decrypt(-3963, -14327),
            new Requirement[0]);

    private RouteSegment miningZoneE = new RouteSegment(decrypt(-3910, -17445), 3299, 3284, decrypt(-3892, 1249),
            new Requirement[] {new Requirement(decrypt(-3918, -7159), 29)});

    private RouteSegment miningZoneF = new RouteSegment(decrypt(-3891, 14117), 3299, 3305, decrypt(-3929, 1802),
            new Requirement[] {new Requirement(decrypt(-3918, -7159), 29)});

    private RouteSegment miningZoneG = new RouteSegment(decrypt(-3849, -22719), 3404, 3169, decrypt(-3954, 13726),
            new Requirement[0]);

    private RouteSegment miningZoneH = new RouteSegment(decrypt(-3867, 31107), 3082, 3420, decrypt(-3870, -15860),
            new Requirement[0]);

    private RouteSegment miningZoneI = new RouteSegment(decrypt(-3912, 25313), 2939, 3280,
            new Requirement[] {new Requirement(decrypt(-3958, -31736), 40), new Requirement(decrypt(-3923, 15451), 999)});

    private RouteSegment miningZoneJ = new SpecialZone(this, decrypt(-3853, 5817),
            new Tile(3061, 3377), new Tile(3047, 9772),
            decrypt(-3900, -10462),
            new Requirement(decrypt(-3918, -7159), 65));

    private RouteSegment miningZoneK = new RouteSegment(decrypt(-3898, 32140), 3228, 3149, decrypt(-3908, 26294),
            new Requirement[0]);

    private RouteSegment miningZoneL = new SpecialZone(this, decrypt(-3936, -20003),
            new Tile(3021, 3337), new Tile(3043, 9741),
            decrypt(-3843, -17663),
            new Requirement(decrypt(-3923, 15451), 60));

    private RouteSegment miningZoneM = new RouteSegment(decrypt(-3844, 2098), 2977, 3240, decrypt(-3859, -12372),
            new Requirement[0]);

    // ═══════════════════════════════════════════════════════════════════════════
    // § CONSUMABLES
    // ═══════════════════════════════════════════════════════════════════════════

    private Consumable toolA = new Consumable(decrypt(-3887, 25783), 0);
    private Consumable toolB = new Consumable(decrypt(-3854, -2418), 1);
    private Consumable toolC = new Consumable(decrypt(-3947, 19565), 6);
    private Consumable toolD = new Consumable(decrypt(-3966, -28168), 21);
    private Consumable toolE = new Consumable(decrypt(-3905, -21627), 31);
    private Consumable toolF = new Consumable(decrypt(-3860, 10922), 41);

    // ═══════════════════════════════════════════════════════════════════════════
    // § INSTANCE FIELDS
    // ═══════════════════════════════════════════════════════════════════════════
    /**
     * Maps each area name to the object IDs of its rocks.
     */
    private HashMap<String, Integer[]> objectIdsByName = new HashMap<>();

    private double ownTileScore        = -100;
    private double bestTileScore       = -100;
    private Tile   targetTile          = null;
    public static Tile sharedTargetTile;
    /** Tiles of all rocks found near the current segment. */
    public static HashSet<Tile> oreTiles;

    private Tile lastObjectTile = null;
    private int  idleCounter    = 0;  // number of times in a row no rock was found

    private Random    random          = new Random();
    private RouteSegment currentSegment = null;

    // Recent mining results; too many misses make the task stop or wait
    private int[] outcomes      = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    private boolean needsRetarget = true;

    private int stuckCounter = 0;  // number of times no tile was found at the segment end

    // ── Crowd / congestion state ───────────────────────────────────────────────
    /** True while no player stands next to any ore tile */
    private boolean noAdjacentOre = true;
    /** True when 5 or more players in total stand next to the ore tiles */
    private boolean crowded       = false;
    /** Total players counted next to the ore tiles when crowded */
    private int     crowdCount    = 0;

    private static final String[] ENCRYPTED_STRINGS;
    private static final String[] DECRYPTED_STRINGS;

    static
    {
        String[] table = new String[122];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0004';
        int pos = -1;
        int key = 59;
        boolean secondBlock = false;
        while (true)
        {
            pos++;
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            do
            {
                int mask;
                switch (index % 7)
                {
                    case 0: mask = 3; break;
                    case 1: mask = 103; break;
                    case 2: mask = 90; break;
                    case 3: mask = 109; break;
                    case 4: mask = 87; break;
                    case 5: mask = 3; break;
                    default: mask = 23; break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            if ((pos += chunkLength) < dataLength)
            {
                chunkLength = data.charAt(pos);
                continue;
            }
            if (secondBlock)
                break;
            // Second encoded block
            data = "";
            dataLength = data.length();
            chunkLength = '\u000f';
            pos = -1;
            key = 36;
            secondBlock = true;
        }
        ENCRYPTED_STRINGS = table;
        DECRYPTED_STRINGS = new String[122];
        oreTable = new EquipmentSet(decrypt(-3923, 15451));
        sharedTargetTile = null;
        oreTiles = new HashSet<>();
    }

    @Override
    public int priority()
    {
        return 0;
    }

    @Override
    public boolean accept()
    {
        return ScriptState.currentTask.equals(decrypt(-3917, -6858));
    }

    @Override
    public int execute()
    {
        String[] flags = ClientHooks.getFlags();
        AntibanHelper.interactNearestNpc();

        // ── Per-cycle bookkeeping ─────────────────────────────────────────────
        Humanizer.onLoop();
        ScriptState.skillLevels.put(decrypt(-3923, 15451), Skills.getRealLevel(Skill.MINING));
        ScriptState.skillLevels.put(decrypt(-3858, -26850), Skills.getTotalLevel());

        // ── Choice between the two low level areas by their stored counts ─────
        if (ScriptState.oreCounts != null && ScriptState.stage == 0)
        {
            if (ScriptState.currentArea.getName().equals(decrypt(-3868, -19580)) && lowOreC.isAvailable())
            {
                if (ScriptState.oreCounts.containsKey(decrypt(-3868, -19580))
                        && !ScriptState.oreCounts.containsKey(decrypt(-3934, -22798)))
                {
                    Logger.log(decrypt(-3956, -10332));
                    ScriptState.currentArea = lowOreC;
                } else if (ScriptState.oreCounts.containsKey(decrypt(-3868, -19580))
                        && ScriptState.oreCounts.containsKey(decrypt(-3934, -22798))
                        && ScriptState.oreCounts.get(decrypt(-3868, -19580)).intValue()
                        > ScriptState.oreCounts.get(decrypt(-3934, -22798)).intValue())
                {
                    Logger.log(decrypt(-3878, 15205));
                    ScriptState.currentArea = lowOreC;
                }
            }

            if (ScriptState.currentArea.getName().equals(decrypt(-3934, -22798)) && lowOreB.isAvailable())
            {
                if (ScriptState.oreCounts.containsKey(decrypt(-3934, -22798))
                        && !ScriptState.oreCounts.containsKey(decrypt(-3868, -19580)))
                {
                    Logger.log(decrypt(-3878, 15205));
                    ScriptState.currentArea = lowOreB;
                } else if (ScriptState.oreCounts.containsKey(decrypt(-3934, -22798))
                        && ScriptState.oreCounts.containsKey(decrypt(-3868, -19580))
                        && ScriptState.oreCounts.get(decrypt(-3934, -22798)).intValue()
                        > ScriptState.oreCounts.get(decrypt(-3868, -19580)).intValue())
                {
                    Logger.log(decrypt(-3878, 15205));
                    ScriptState.currentArea = lowOreB;
                }
            }
        }
        // ─────────────────────────────────────────────────────────────────────

        String miningObjectName = ScriptState.currentArea.getName();

        if (currentSegment == null || ScriptState.walkStage == 0)
        {
            currentSegment = ScriptState.currentArea.findSpot(Players.getLocal().getTile());
            if (currentSegment == null)
            {
                Logger.log(decrypt(-3852, 30086));
                ScriptState.flags.put(decrypt(-3953, 20964), false);
                abortTask();
                return 0;
            }
            ScriptState.spotName = currentSegment.toString();
        }

        // ══════════════════════════════════════════════════════════════════════
        // PHASE 0 – Prepare the requests for this cycle
        // ══════════════════════════════════════════════════════════════════════
        if (ScriptState.stage == 0)
        {
            Logger.log(decrypt(-3940, 16241));
            ScriptState.flags = (HashMap<String, Boolean>) ScriptState.baseFlags.clone();
            ScriptState.previousTask = decrypt(-3941, -22414);
            lastObjectTile = null;
            needsRetarget  = true;

            ArrayList<String> availableTools = oreTable.getAvailable(Skills.getRealLevel(Skill.MINING));

            // ── Quick re-use check ────────────────────────────────────────
            if (getEquippedTool() != null && getEquippedTool().contains(decrypt(-3948, -26911))
                    || Inventory.getItemInSlot(0) != null
                    && Inventory.getItemInSlot(0).getName().contains(decrypt(-3899, 30189)))
            {
                ArrayList<String> allowedItems = (ArrayList<String>) availableTools.clone();
                Collections.addAll(allowedItems, decrypt(-3932, -11020), decrypt(-3868, -19580), decrypt(-3934, -22798),
                        decrypt(-3927, -25536), decrypt(-3928, -27067), decrypt(-3888, 12800),
                        decrypt(-3883, -23265), decrypt(-3864, -24191), decrypt(-3962, -30686),
                        decrypt(-3865, 25631), decrypt(-3944, -24295), decrypt(-3939, -3896),
                        decrypt(-3946, -8410), decrypt(-3919, 18620), decrypt(-3872, 29831));

                if (Inventory.isEmpty() || Inventory.onlyContains(allowedItems.toArray(new String[0])))
                {
                    ScriptState.stage = 1;
                    if (Players.getLocal().getTile().distance(currentSegment.getEndTile()) > 16)
                    {
                        ScriptState.walkStage = 0;
                        if (flags != null)
                            ScriptState.walkStage = 1;
                    } else
                        ScriptState.walkStage = 1;

                    Logger.log(decrypt(-3841, 13498));
                    return Humanizer.randomDelay();
                }
            }
            // ─────────────────────────────────────────────────────────────

            Logger.log(decrypt(-3863, -23725));
            ScriptState.bankRequests.add(new StringChain(decrypt(-3909, -30497), 0));

            if (getEquippedTool() == null)
            {
                ScriptState.gearPlan.add(new StringChain(availableTools, 1));
                if (flags == null)
                {
                    ScriptState.stage = 1;
                    finishCycle();
                    return 0;
                }
            }

            ArrayList<String> withWeapon = oreTable.getGearFor(Skills.getRealLevel(Skill.MINING),
                    oreTable.getTier(getEquippedTool()));
            ScriptState.gearPlan.add(new StringChain(withWeapon, 1));
            ScriptState.stage = 1;
            finishCycle();
            return 0;

            // ══════════════════════════════════════════════════════════════════
        }
        else if (ScriptState.stage == 1)
        {
            // PHASE 1 – Request a better tool if the current one is far behind
            ArrayList<String> availableTools = oreTable.getAvailable(Skills.getRealLevel(Skill.MINING));
            String bestTool = oreTable.itemForLevel(Skills.getRealLevel(Skill.MINING)).getName();

            if (!Inventory.contains(availableTools.toArray(new String[0])) && getEquippedTool() == null)
            {
                Logger.log(decrypt(-3877, 5767));
                ScriptState.suppliesQueue.add(new StringChain(availableTools, 1));
                ScriptState.gearPlan.add(new StringChain(availableTools, 1));
                resetCycle();
                if (flags == null)
                {
                    ScriptState.stage = 2;
                    return Humanizer.randomDelay();
                }
            }

            if (!Inventory.contains(bestTool) && !bestTool.equals(getEquippedTool()))
            {
                String[] tools = availableTools.toArray(new String[0]);
                String toEquip   = null;
                String invItem   = null;
                String equippedTool = null;

                if (Inventory.contains(tools))
                {
                    invItem = Inventory.get(tools).getName();
                    toEquip = invItem;
                }
                if (getEquippedTool() != null)
                {
                    equippedTool = getEquippedTool();
                    toEquip   = equippedTool;
                }

                if (invItem != null && equippedTool != null)
                {
                    if (oreTable.getTier(invItem) > oreTable.getTier(equippedTool))
                    {
                        toEquip = invItem;
                        if (flags != null)
                            toEquip = equippedTool;
                    } else
                    {
                        toEquip = equippedTool;
                    }
                }

                int toEquipTier = oreTable.getTier(toEquip);

                if (oreTable.getTier(oreTable.itemForLevel(Skills.getRealLevel(Skill.MINING)).getName()) >= toEquipTier + 5)
                {
                    Logger.log(decrypt(-3903, -13544) + toEquip + decrypt(-3873, 14528) + bestTool);
                    if (Math.random() < ScriptState.upgradeChance)
                    {
                        ArrayList<String> toObtain = oreTable.getGearFor(Skills.getRealLevel(Skill.MINING), toEquipTier);
                        ScriptState.suppliesQueue.add(new StringChain((ArrayList<String>) toObtain.clone(), 1));
                        boolean unarmed = getEquippedTool() == null;
                        if (unarmed)
                        {
                            ScriptState.gearPlan.add(new StringChain(availableTools, 1));
                        }
                        if (!unarmed || flags != null)
                        {
                            toObtain.add(toEquip);
                            ScriptState.gearPlan.add(new StringChain(toObtain, 1));
                        }
                        resetCycle();
                    }
                }
            }
            ScriptState.stage = 2;
            return Humanizer.randomDelay();

            // ══════════════════════════════════════════════════════════════════
        }
        else if (ScriptState.stage == 2)
        {
            // PHASE 2 – Equip the tool from the inventory if it is better
            ArrayList<String> availableTools = oreTable.getAvailable(Skills.getRealLevel(Skill.MINING));
            String[] tools = availableTools.toArray(new String[0]);

            if (Inventory.contains(tools) && !Humanizer.isBusy())
            {
                String itemName    = Inventory.get(tools).getName();
                int itemTier       = oreTable.getTier(itemName);

                if (ScriptState.skillLevels.get(decrypt(-3882, -30604)).intValue() >= itemTier - 1)
                {
                    if (!Tabs.isOpen(Tab.INVENTORY))
                    {
                        Tabs.openWithMouse(Tab.INVENTORY);
                        Humanizer.sleepUntil(() -> Tabs.isOpen(Tab.INVENTORY), Humanizer.randomize(4000));
                    }
                    if (getEquippedTool() == null || oreTable.getTier(getEquippedTool()) < itemTier)
                    {
                        Inventory.interact(itemName, decrypt(-3861, -24530));
                    }
                }
                if (flags == null)
                {
                    ScriptState.stage = 3;
                    ScriptState.trainedSkills.add(decrypt(-3923, 15451));
                    return Humanizer.randomDelay();
                }
            }

            if (getEquippedTool() == null)
            {
                Logger.log(decrypt(-3949, -4943));
                ScriptState.flags.put(decrypt(-3959, 13986), false);
                abortTask();
                return 0;
            }

            ScriptState.stage = 3;
            ScriptState.trainedSkills.add(decrypt(-3923, 15451));
            return Humanizer.randomDelay();

            // ══════════════════════════════════════════════════════════════════
        }
        else
        {
            // ══════════════════════════════════════════════════════════════════
            // PHASE 3 – Travel and mine
            // ══════════════════════════════════════════════════════════════════

            if (ScriptState.runTimer.elapsed() > ScriptState.maxRunTime
                    || (ScriptState.flags.get(decrypt(-3951, 3185)).booleanValue()
                    && ScriptState.skillLevels.get(decrypt(-3923, 15451)).intValue()
                    >= ScriptState.levelGoals.get(decrypt(-3866, -3816)).intValue()))
            {
                abortTask();
                return 0;
            }

            // Scheduled exit
            if (!ScriptState.ignoreSchedule)
            {
                long timePassed = new Date().getTime() % ScriptState.cycleLength;
                if (timePassed >= ScriptState.cycleOffset
                        && (timePassed <= ScriptState.cycleLength / 2
                        || ScriptState.cycleOffset >= ScriptState.cycleLength / 2))
                {
                    Logger.log(decrypt(-3885, 10505));
                    abortTask();
                    return 0;
                }
            }
            // ── Travel (walkStage == 0) ─────────────────────────────────────
            if (ScriptState.walkStage == 0)
            {
                Logger.log(decrypt(-3879, -19579) + ScriptState.currentArea.toString() + decrypt(-3916, -30130)
                        + currentSegment.toString());

                if (Players.getLocal().getTile().distance(currentSegment.getEndTile()) <= 16)
                {
                    ScriptState.walkStage = 1;
                    return Humanizer.randomDelay();
                }

                if (currentSegment != null)
                    currentSegment.walk();
                return Humanizer.randomDelay();
            }

            // ── Arrival (walkStage == 1): walk to the first mining tile ─────
            if (ScriptState.walkStage == 1)
            {
                collectOreTiles(miningObjectName);
                Tile postTarget = findBestTile(miningObjectName);
                if (postTarget == null)
                {
                    if (Players.getLocal().distance(currentSegment.getEndTile()) <= 3)
                    {
                        // At the segment end but still no tile found
                        stuckCounter++;
                        if (stuckCounter > 3)
                        {
                            Logger.log(decrypt(-3938, 11464));
                            abortTask();
                            return 0;
                        }
                        Humanizer.idle();
                        if (flags != null)
                            Humanizer.walkTo(currentSegment.getEndTile());
                    } else
                    {
                        Humanizer.walkTo(currentSegment.getEndTile());
                    }
                    return Humanizer.randomDelay();
                }
                stuckCounter = 0;
                if (Walking.getDestination() == null || Walking.getDestination().distance(postTarget) > 4)
                {
                    Walking.walk(postTarget);
                    Humanizer.sleepUntil(() -> Players.getLocal().isMoving(), Humanizer.randomize(1000));
                }
                Humanizer.sleepUntil(() -> Players.getLocal().distance(postTarget) < 6, Humanizer.randomize(2000));
                if (Players.getLocal().getTile().distance(postTarget) < 6)
                    ScriptState.walkStage = 2;
                return Humanizer.randomDelay();
            }

            // ── Arrived (walkStage == 2) – start mining ─────────────────────
            ScriptState.runTimer.resume();

            if (currentSegment.getName().equals(decrypt(-3926, 2190)) && Players.getLocal().getY() > 5000)
                Humanizer.goToPlane(0);

            collectOreTiles(miningObjectName);

            // ── Main mining loop ──────────────────────────────────────────────
            if ((! Inventory.isFull()) && (! Players.getLocal().isInCombat()))
            {
                if (targetTile == null || needsRetarget)
                {
                    needsRetarget = false;
                    Tile bestTile = findBestTile(miningObjectName);

                    if (targetTile == null)
                    {
                        targetTile = bestTile;
                        sharedTargetTile = bestTile;
                    }

                    // ── Congestion-aware switching threshold ───────────────────
                    double switchThreshold = 0.35;
                    if (crowded)
                    {
                        // A crowded area needs a larger gain before switching tiles
                        switchThreshold = Math.max(1.0, crowdCount / 6.0);
                        Logger.log(decrypt(-3961, 19255) + switchThreshold);
                    }

                    if (bestTileScore > ownTileScore + switchThreshold
                            && (Players.getLocal().getTile().distance(bestTile) < 20 || ownTileScore == -100))
                    {
                        targetTile = bestTile;
                        sharedTargetTile = bestTile;
                    }

                }

                if (targetTile != null && (! Map.isTileOnScreen(targetTile)))
                    Humanizer.turnCameraTo(targetTile);

                // ── Dialogue handling ─────────────────────────────────────────
                if (Dialogues.inDialogue() && Dialogues.getNPCDialogue().equals("") && Dialogues.getOptions() == null)
                {
                    Humanizer.sleep(Humanizer.randomDelay());
                    if (Dialogues.canContinue())
                        Dialogues.continueDialogue();
                }

                if (targetTile == null)
                {
                    Logger.log(decrypt(-3968, 10380));
                    abortTask();
                    return Humanizer.randomDelay();
                }

                GameObject adjacentObject = findAdjacentObject(targetTile, miningObjectName);

                if (adjacentObject != null)
                    ScriptState.targetTile = adjacentObject.getTile();

                // In this area the same rock tile is kept and mined while its object ID matches
                if (ScriptState.currentArea.getName().equals(decrypt(-3932, -11020)) && (lastObjectTile != null || adjacentObject != null))
                {
                    if (lastObjectTile == null)
                        lastObjectTile = adjacentObject.getTile();
                    if (lastObjectTile != null)
                        ScriptState.targetTile = lastObjectTile;

                    int objectId = GameObjects.getObjectsOnTile(lastObjectTile)[0].getID();
                    if (objectId == objectIdsByName.get(decrypt(-3932, -11020))[0].intValue()
                            || objectId == objectIdsByName.get(decrypt(-3932, -11020))[1].intValue())
                    {
                        adjacentObject = GameObjects.getObjectsOnTile(lastObjectTile)[0];
                        adjacentObject.interactForceLeft(decrypt(-3876, -29405));
                        final GameObject rock = adjacentObject;
                        Humanizer.sleepUntil(() -> (Players.getLocal().getAnimation() != -1 || !rock.exists()
                                || !rock.hasAction(decrypt(-3881, 28878))), Humanizer.randomize(3500));
                        if (Players.getLocal().getAnimation() != -1)
                        {
                            Humanizer.sleepUntil(() -> (!rock.exists() || Dialogues.canContinue()
                                    || Players.getLocal().getAnimation() == -1), Humanizer.randomize(90000));
                        }
                    }
                    if (flags == null)
                        return Humanizer.randomDelay();
                }

                // ── Mining from the target tile ───────────────────────────────
                if (adjacentObject != null && ScriptState.currentArea.getLevel() < 20)
                {
                    int previousCount = Inventory.count(miningObjectName);

                    // Only walk to targetTile if we're NOT already there
                    if (!Players.getLocal().getTile().equals(targetTile))
                    {
                        if (Players.getLocal().distance(targetTile) < 6
                                && Inventory.contains(miningObjectName)
                                && bestTileScore > 0.35 + ownTileScore)
                        {
                            Walking.walkOnScreen(targetTile);
                            Humanizer.sleepUntil(() -> Players.getLocal().getTile().equals(targetTile),
                                    Humanizer.randomize(5000));
                        }
                    }

                    adjacentObject.interactForceLeft(decrypt(-3876, -29405));
                    Humanizer.sleepUntil(() -> Players.getLocal().getAnimation() != -1, Humanizer.randomize(3500));
                    if (Players.getLocal().getAnimation() != -1)
                    {
                        final GameObject finalAdjacentObject = adjacentObject;
                        Humanizer.sleepUntil(() -> (!finalAdjacentObject.exists() || Dialogues.canContinue()
                                || Players.getLocal().getAnimation() == -1), Humanizer.randomize(90000));
                    }

                    if (Inventory.count(miningObjectName) > previousCount)
                    {
                        outcomes[Calculations.random(0, 10)] = 1;
                        if (flags != null)
                            outcomes[Calculations.random(0, 10)] = 0;
                    } else
                    {
                        outcomes[Calculations.random(0, 10)] = 0;
                    }

                    if (IntStream.of(outcomes).sum() <= 5)
                    {
                        if (Math.random() < 0.2)
                        {
                            Logger.log(decrypt(-3933, -30217));
                            abortTask();
                            return 0;
                        }
                        Humanizer.idle();
                        outcomes = new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
                        return Humanizer.randomDelay();
                    }
                    // Pick a new tile after every mining attempt
                    needsRetarget = true;
                    if (flags == null)
                        return Humanizer.randomDelay();
                }

                // ── Higher level areas: mine the nearest rock ─────────────────
                if (ScriptState.currentArea.getLevel() >= 20)
                {
                    GameObject objectToGoTo = findNearestObject(miningObjectName);
                    if (objectToGoTo == null || !objectToGoTo.exists())
                    {
                        if (ScriptState.currentArea.getLevel() == 30 && noAdjacentOre == true)
                            return Humanizer.randomDelay();

                        if (idleCounter < 1 + (int)(Math.random() * 3) && Math.random() > ScriptState.idleChance / 2.0)
                        {
                            Humanizer.antiBan();
                            if (flags != null)
                                Humanizer.idle();
                        } else
                        {
                            Humanizer.idle();
                        }
                        idleCounter++;
                        return Humanizer.randomDelay();
                    }
                    idleCounter = 0;
                    objectToGoTo.interactForceLeft(decrypt(-3876, -29405));
                    Humanizer.sleepUntil(() -> Players.getLocal().getAnimation() != -1, Humanizer.randomize(3500));
                    if (Players.getLocal().getAnimation() != -1)
                    {
                        Humanizer.sleepUntil(() -> (!objectToGoTo.exists() || Dialogues.canContinue()
                                || Players.getLocal().getAnimation() == -1), Humanizer.randomize(90000));
                    }
                    needsRetarget = true;
                }
                if (flags == null)
                    return Humanizer.randomDelay();
            }

            if (handleCombat())
            {
                if (Inventory.contains(oreTable.getAvailable(Skills.getRealLevel(Skill.MINING)).toArray(new String[0])))
                {
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3932, -11020), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3868, -19580), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3934, -22798), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3927, -25536), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3928, -27067), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3888, 12800), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3883, -23265), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3864, -24191), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3847, -23318), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3911, 6113), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3960, -18296), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3884, 27660), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3915, -24929), 0));
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3935, -19330), 0));
                    ScriptState.bankRequests.add(new StringChain(WoodcuttingTask.equipmentSet.getName(), 0));
                    if (flags != null)
                        ScriptState.bankRequests.add(new StringChain(decrypt(-3875, 8695), 0));
                } else
                {
                    ScriptState.bankRequests.add(new StringChain(decrypt(-3875, 8695), 0));
                }
                finishCycle();
                if (flags == null)
                    return Humanizer.randomDelay();
            }

            Humanizer.dropAll(decrypt(-3932, -11020), decrypt(-3868, -19580), decrypt(-3934, -22798),
                    decrypt(-3927, -25536), decrypt(-3928, -27067), decrypt(-3888, 12800), decrypt(-3883, -23265),
                    decrypt(-3864, -24191), decrypt(-3847, -23318), decrypt(-3911, 6113), decrypt(-3960, -18296),
                    decrypt(-3884, 27660), decrypt(-3915, -24929));
            return Humanizer.randomDelay();
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // § HELPERS
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Returns true if the given tile has ore tiles on two opposite sides (N+S or E+W).
     */
    private boolean isInOreGap(Tile tile) {
        int x = tile.getX();
        int y = tile.getY();
        Tile east  = new Tile(x + 1, y);
        Tile west  = new Tile(x - 1, y);
        Tile north = new Tile(x, y + 1);
        Tile south = new Tile(x, y - 1);
        // E-W opposite flanking
        if (oreTiles.contains(east) && oreTiles.contains(west))
            return true;
        // N-S opposite flanking
        if (oreTiles.contains(north) && oreTiles.contains(south))
            return true;
        return false;
    }

    /**
     * Adds the tiles of all rocks of this area within 16 tiles of the segment end to oreTiles.
     */
    private void collectOreTiles(String oreName)
    {
        String[] flags = ClientHooks.getFlags();
        for (GameObject object : GameObjects.all(objectIdsByName.get(oreName)))
        {
            Humanizer.refresh();
            if (currentSegment.getEndTile().distance(object) <= 16)
            {
                // Rocks below y = 9730 are left out for this segment
                if (currentSegment != null && currentSegment.getName().equals(decrypt(-3842, 20744))
                        && object.getTile().getY() < 9730 && flags == null)
                    continue;
                oreTiles.add(object.getTile());
            }
            if (flags != null)
                break;
        }
    }

    /**
     * Picks the standing tile next to the most rocks, weighted by nearby players.
     *
     * Every ore tile scores 1 minus a penalty per player standing next to it
     * (0.33 per player, 0.16 when crowded). A standing tile scores the sum of its
     * neighbouring ore tiles, less 0.001 if it lies between two rocks. The best
     * reachable tile within 30 tiles wins, ties are broken at random.
     */
    private Tile findBestTile(String oreName)
    {
        String[] flags = ClientHooks.getFlags();
        Humanizer.refresh();

        // ── Players pass ──────────────────────────────────────────────────────
        List<Player> players = Players.all();
        HashMap<Tile, Integer> playerMap = new HashMap<>();
        for (Player player : players)
        {
            if (player == null && flags == null) continue;
            if (playerMap.containsKey(player.getTile()))
            {
                playerMap.put(player.getTile(), playerMap.get(player.getTile()) + 1);
                if (flags != null && !player.getName().equals(ScriptState.playerName))
                    playerMap.put(player.getTile(), 1);
            }
            else if (!player.getName().equals(ScriptState.playerName))
                playerMap.put(player.getTile(), 1);
            if (flags != null)
                break;
        }

        HashMap<Tile, Double> adjacencyScores = new HashMap<>();
        HashSet<Tile> neighboringTiles        = new HashSet<>();

        // ── Congestion scan: total players next to the ore tiles ──────────────
        noAdjacentOre  = true;
        crowded        = false;
        int adjacents = 0;

        for (Tile tile : oreTiles)
        {
            Tile west  = new Tile(tile.getX() - 1, tile.getY());
            Tile east  = new Tile(tile.getX() + 1, tile.getY());
            Tile south = new Tile(tile.getX(), tile.getY() - 1);
            Tile north = new Tile(tile.getX(), tile.getY() + 1);
            if (flags != null)
                break;

            if (playerMap.containsKey(west))  { adjacents += playerMap.get(west);  noAdjacentOre = false; }
            if (playerMap.containsKey(east))  { adjacents += playerMap.get(east);  noAdjacentOre = false; }
            if (playerMap.containsKey(south)) { adjacents += playerMap.get(south); noAdjacentOre = false; }
            if (playerMap.containsKey(north)) { adjacents += playerMap.get(north); noAdjacentOre = false; }
        }

        if (adjacents >= 5)
        {
            crowdCount = adjacents;
            crowded    = true;
        }

        // ── Ore tile scoring pass ─────────────────────────────────────────────
        for (Tile tile : oreTiles)
        {
            Tile west  = new Tile(tile.getX() - 1, tile.getY());
            Tile east  = new Tile(tile.getX() + 1, tile.getY());
            Tile south = new Tile(tile.getX(), tile.getY() - 1);
            Tile north = new Tile(tile.getX(), tile.getY() + 1);
            neighboringTiles.add(west);
            neighboringTiles.add(east);
            neighboringTiles.add(south);
            neighboringTiles.add(north);

            double playerCount = 0.0;
            if (flags != null)
                break;

            // Count adjacent players
            if (playerMap.containsKey(west))  playerCount += playerMap.get(west);
            if (playerMap.containsKey(east))  playerCount += playerMap.get(east);
            if (playerMap.containsKey(south)) playerCount += playerMap.get(south);
            if (playerMap.containsKey(north)) playerCount += playerMap.get(north);

            adjacents = (int) (adjacents + playerCount);

            if (!crowded)
                adjacencyScores.put(tile, 1.0 - 0.33 * playerCount);
            else
                adjacencyScores.put(tile, 1.0 - 0.16 * playerCount);
        }

        // ── Standing tile scores + gap penalty ────────────────────────────────
        HashMap<Tile, Double> map = new HashMap<>();
        double max = Double.NEGATIVE_INFINITY;
        for (Tile tile : neighboringTiles)
        {
            if (flags != null)
            {
                max = 0.0;
                break;
            }
            double score = 0.0;

            Tile west  = new Tile(tile.getX() - 1, tile.getY());
            Tile east  = new Tile(tile.getX() + 1, tile.getY());
            Tile south = new Tile(tile.getX(), tile.getY() - 1);
            Tile north = new Tile(tile.getX(), tile.getY() + 1);
            if (adjacencyScores.containsKey(west))  score += adjacencyScores.get(west);
            if (adjacencyScores.containsKey(east))  score += adjacencyScores.get(east);
            if (adjacencyScores.containsKey(south)) score += adjacencyScores.get(south);
            if (adjacencyScores.containsKey(north)) score += adjacencyScores.get(north);

            // Small penalty for standing between two rocks
            if (isInOreGap(tile)) score -= 0.001;

            map.put(tile, score);
        }

        // ── Select best reachable tile ────────────────────────────────────────
        ArrayList<Tile> list = new ArrayList<>();
        for (Tile tile : map.keySet())
        {
            double value = map.get(tile);
            if (value > max && Map.canReach(tile)
                    && Players.getLocal().getTile().distance(tile) < 30)
            {
                max = value;
                list.clear();
                list.add(tile);
            } else if (value == max && Map.canReach(tile)
                    && Players.getLocal().getTile().distance(tile) < 30)
            {
                list.add(tile);
            }
        }
        bestTileScore = max;

        // ── Score of the tile we are standing on ──────────────────────────────
        Tile ourTile = Players.getLocal().getTile();
        if (map.keySet().contains(ourTile))
        {
            ownTileScore = map.get(Players.getLocal().getTile());
            if (flags != null)
                ownTileScore = -100;
        } else
        {
            ownTileScore = -100;
        }

        Tile nextTile = null;
        if (list.size() > 0)
        {
            nextTile = list.get(random.nextInt(list.size()));
            Logger.log(nextTile.toString());
        } else
        {
            Logger.log(decrypt(-3952, 2993));
        }
        Logger.log(Double.toString(max));
        return nextTile;
    }

    /** Find an ore game object directly adjacent to the given center tile. */
    private GameObject findAdjacentObject(Tile center, String oreName)
    {
        Humanizer.refresh();
        String[] flags = ClientHooks.getFlags();

        Tile north = new Tile(center.getX(), center.getY() + 1);
        Tile south = new Tile(center.getX(), center.getY() - 1);
        Tile east  = new Tile(center.getX() + 1, center.getY());
        Tile west  = new Tile(center.getX() - 1, center.getY());

        for (GameObject object : GameObjects.all(objectIdsByName.get(oreName)))
        {
            if (object.getTile().equals(north) || object.getTile().equals(south)
                    || object.getTile().equals(east) || object.getTile().equals(west))
                return object;
            if (flags != null)
                break;
        }
        return null;
    }

    /** Find the nearest ore game object within 9 tiles, with some random distance noise. */
    private GameObject findNearestObject(String oreName)
    {
        Humanizer.refresh();
        String[] flags = ClientHooks.getFlags();
        List<GameObject> matchingObjects = GameObjects.all(objectIdsByName.get(oreName));
        double minimum = Double.POSITIVE_INFINITY;
        GameObject closestObject = null;
        for (GameObject currentObject : matchingObjects)
        {
            if (flags != null)
                return currentObject;
            // Rocks below y = 9730 are skipped for this segment
            if (currentSegment != null && currentSegment.getName().equals(decrypt(-3936, -20003))
                    && currentObject.getTile().getY() < 9730 && flags == null)
                continue;
            double distance = Players.getLocal().distance(currentObject);
            if (distance > 2.01)
                distance *= 1 + (2 * ScriptState.distanceJitter * Math.random());
            if (distance < minimum && distance < 9)
            {
                closestObject = currentObject;
                minimum = distance;
            }
            if (flags != null)
                break;
        }
        return closestObject;
    }

    /** Returns the name of the equipped weapon if it is one of the available tools, or null. */
    private String getEquippedTool()
    {
        if (Equipment.isSlotEmpty(EquipmentSlot.WEAPON.getSlot()))
            return null;
        String weaponName = Equipment.getItemInSlot(EquipmentSlot.WEAPON.getSlot()).getName();
        if (!oreTable.getAvailable(Skills.getRealLevel(Skill.MINING)).contains(weaponName))
            return null;
        return weaponName;
    }

    // ── Combat handling ────────────────────────────────────────────────────────

    /** Returns true if in combat or if the option tied to the current area is enabled. */
    private boolean handleCombat()
    {
        if (Players.getLocal().isInCombat())
        {
            Logger.log(decrypt(-3907, 21501));
            Humanizer.walkTo(new Tile(3167, 3487));
            return true;
        }
        if (ScriptState.currentArea.getName().equals(decrypt(-3874, 1724))
                && ScriptState.flags.get(decrypt(-3855, -25550)).booleanValue())  return true;
        if (ScriptState.currentArea.getName().equals(decrypt(-3922, -2316))
                && ScriptState.flags.get(decrypt(-3957, 12371)).booleanValue())   return true;
        if (ScriptState.currentArea.getName().equals(decrypt(-3897, 991))
                && ScriptState.flags.get(decrypt(-3904, -21768)).booleanValue())  return true;
        if (ScriptState.currentArea.getName().equals(decrypt(-3851, 16986))
                && ScriptState.flags.get(decrypt(-3924, -539)).booleanValue())    return true;
        if (ScriptState.currentArea.getName().equals(decrypt(-3906, -31422))
                && ScriptState.flags.get(decrypt(-3930, -27534)).booleanValue())  return true;
        if (ScriptState.currentArea.getName().equals(decrypt(-3942, -7469))
                && ScriptState.flags.get(decrypt(-3880, -956)).booleanValue())    return true;
        if (ScriptState.currentArea.getName().equals(decrypt(-3964, -9227))
                && ScriptState.flags.get(decrypt(-3950, 31872)).booleanValue())   return true;
        if (ScriptState.currentArea.getName().equals(decrypt(-3945, 3814))
                && ScriptState.flags.get(decrypt(-3845, -24387)).booleanValue())  return true;
        if (ScriptState.currentArea.getName().equals(decrypt(-3856, 11492))
                && ScriptState.flags.get(decrypt(-3902, 11404)).booleanValue())   return true;
        return false;
    }

    // ── Cycle management ───────────────────────────────────────────────────────

    private void finishCycle()
    {
        if (currentSegment != null)
            currentSegment.awaitCompletion();
        targetTile       = null;
        needsRetarget    = true;
        oreTiles         = new HashSet<>();
        ScriptState.previousTask = ScriptState.currentTask;
        ScriptState.walkStage  = 0;
        ScriptState.currentTask  = decrypt(-3937, -1798);
    }

    private void resetCycle()
    {
        if (currentSegment != null)
            currentSegment.awaitCompletion();
        targetTile = null;
        oreTiles   = new HashSet<>();
        ScriptState.previousTask = ScriptState.currentTask;
        ScriptState.walkStage  = 0;
        ScriptState.currentTask  = decrypt(-3913, -23272);
    }

    private void abortTask()
    {
        if (currentSegment != null)
            currentSegment.awaitCompletion();
        targetTile = null;
        oreTiles   = new HashSet<>();
        ScriptState.previousTask = ScriptState.currentTask;
        ScriptState.skillLevels.put(decrypt(-3923, 15451), Skills.getRealLevel(Skill.MINING));
        ScriptState.skillLevels.put(decrypt(-3943, 11297), Skills.getTotalLevel());
        ScriptState.resetProgress();
    }

    // ── Constructor ────────────────────────────────────────────────────────────
    public MiningTask()
    {
        // Wire route segments into areas
        lowOreA.addSegments(miningZoneC, miningZoneI, miningZoneM);
        lowOreB.addSegments(miningZoneF, miningZoneJ, miningZoneK, miningZoneM, miningZoneB);
        lowOreC.addSegments(miningZoneC, miningZoneH, miningZoneJ, miningZoneK, miningZoneM, miningZoneB);

        midOreA.addSegments(miningZoneC, miningZoneE, miningZoneF, miningZoneJ, miningZoneL, miningZoneM, miningZoneA, miningZoneG);
        midOreB.addSegments(miningZoneC, miningZoneF, miningZoneI);
        midOreC.addSegments(miningZoneD, miningZoneF, miningZoneH, miningZoneL, miningZoneG);

        highOreA.addSegments(miningZoneE, miningZoneI, miningZoneJ, miningZoneL, miningZoneM);
        highOreB.addSegments(miningZoneD, miningZoneF, miningZoneJ, miningZoneL);
        highOreC.addSegments(miningZoneD, miningZoneF, miningZoneJ, miningZoneL);

        // Register all areas with the ore table
        oreTable.addGroups(lowOreA, lowOreB, lowOreC,
                midOreA, midOreB, midOreC,
                highOreA, highOreB, highOreC);

        // Register all tools with the ore table
        oreTable.addItems(toolA, toolB, toolC, toolD, toolE, toolF);

        // Map each area name to the object IDs of its rocks
        objectIdsByName.put(decrypt(-3932, -11020), new Integer[] {11362, 11363});
        objectIdsByName.put(decrypt(-3934, -22798), new Integer[] {11360, 11361});
        objectIdsByName.put(decrypt(-3868, -19580), new Integer[] {10943, 11161});
        objectIdsByName.put(decrypt(-3927, -25536), new Integer[] {11364, 11365});
        objectIdsByName.put(decrypt(-3928, -27067), new Integer[] {11368, 11369});
        objectIdsByName.put(decrypt(-3888, 12800),  new Integer[] {11366, 11367});
        objectIdsByName.put(decrypt(-3883, -23265), new Integer[] {11370, 11371});
        objectIdsByName.put(decrypt(-3864, -24191), new Integer[] {11373, 11372});
        objectIdsByName.put(decrypt(-3847, -23318), new Integer[] {11374, 11375});
    }

    // ── String table ───────────────────────────────────────────────────────────

    private static String decrypt(int id, int key)
    {
        int index = (id ^ 0xfffff0b4) & 0xffff;
        if (DECRYPTED_STRINGS[index] == null)
        {
            char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff)
            {
                case 0: seed = 209; break;
                case 1: seed = 22; break;
                case 2: seed = 99; break;
                case 3: seed = 253; break;
                case 4: seed = 35; break;
                case 5: seed = 102; break;
                case 6: seed = 55; break;
                case 7: seed = 206; break;
                case 8: seed = 46; break;
                case 9: seed = 13; break;
                case 10: seed = 161; break;
                case 11: seed = 24; break;
                case 12: seed = 251; break;
                case 13: seed = 8; break;
                case 14: seed = 243; break;
                case 15: seed = 58; break;
                case 16: seed = 94; break;
                case 17: seed = 68; break;
                case 18: seed = 219; break;
                case 19: seed = 5; break;
                case 20: seed = 42; break;
                case 21: seed = 40; break;
                case 22: seed = 0; break;
                case 23: seed = 45; break;
                case 24: seed = 89; break;
                case 25: seed = 200; break;
                case 26: seed = 131; break;
                case 27: seed = 213; break;
                case 28: seed = 159; break;
                case 29: seed = 53; break;
                case 30: seed = 62; break;
                case 31: seed = 25; break;
                case 32: seed = 150; break;
                case 33: seed = 136; break;
                case 34: seed = 188; break;
                case 35: seed = 70; break;
                case 36: seed = 183; break;
                case 37: seed = 39; break;
                case 38: seed = 182; break;
                case 39: seed = 179; break;
                case 40: seed = 149; break;
                case 41: seed = 130; break;
                case 42: seed = 185; break;
                case 43: seed = 181; break;
                case 44: seed = 104; break;
                case 45: seed = 67; break;
                case 46: seed = 210; break;
                case 47: seed = 79; break;
                case 48: seed = 174; break;
                case 49: seed = 160; break;
                case 50: seed = 115; break;
                case 51: seed = 6; break;
                case 52: seed = 73; break;
                case 53: seed = 143; break;
                case 54: seed = 27; break;
                case 55: seed = 218; break;
                case 56: seed = 3; break;
                case 57: seed = 146; break;
                case 58: seed = 37; break;
                case 59: seed = 194; break;
                case 60: seed = 163; break;
                case 61: seed = 125; break;
                case 62: seed = 132; break;
                case 63: seed = 21; break;
                case 64: seed = 117; break;
                case 65: seed = 121; break;
                case 66: seed = 249; break;
                case 67: seed = 126; break;
                case 68: seed = 32; break;
                case 69: seed = 153; break;
                case 70: seed = 232; break;
                case 71: seed = 168; break;
                case 72: seed = 233; break;
                case 73: seed = 221; break;
                case 74: seed = 142; break;
                case 75: seed = 229; break;
                case 76: seed = 157; break;
                case 77: seed = 189; break;
                case 78: seed = 9; break;
                case 79: seed = 71; break;
                case 80: seed = 245; break;
                case 81: seed = 134; break;
                case 82: seed = 15; break;
                case 83: seed = 106; break;
                case 84: seed = 51; break;
                case 85: seed = 250; break;
                case 86: seed = 111; break;
                case 87: seed = 223; break;
                case 88: seed = 38; break;
                case 89: seed = 191; break;
                case 90: seed = 137; break;
                case 91: seed = 116; break;
                case 92: seed = 184; break;
                case 93: seed = 93; break;
                case 94: seed = 80; break;
                case 95: seed = 154; break;
                case 96: seed = 147; break;
                case 97: seed = 109; break;
                case 98: seed = 241; break;
                case 99: seed = 217; break;
                case 100: seed = 119; break;
                case 101: seed = 158; break;
                case 102: seed = 167; break;
                case 103: seed = 49; break;
                case 104: seed = 201; break;
                case 105: seed = 135; break;
                case 106: seed = 105; break;
                case 107: seed = 225; break;
                case 108: seed = 81; break;
                case 109: seed = 54; break;
                case 110: seed = 152; break;
                case 111: seed = 196; break;
                case 112: seed = 64; break;
                case 113: seed = 162; break;
                case 114: seed = 144; break;
                case 115: seed = 77; break;
                case 116: seed = 205; break;
                case 117: seed = 178; break;
                case 118: seed = 187; break;
                case 119: seed = 211; break;
                case 120: seed = 76; break;
                case 121: seed = 239; break;
                case 122: seed = 74; break;
                case 123: seed = 16; break;
                case 124: seed = 237; break;
                case 125: seed = 208; break;
                case 126: seed = 82; break;
                case 127: seed = 246; break;
                case 128: seed = 176; break;
                case 129: seed = 129; break;
                case 130: seed = 18; break;
                case 131: seed = 56; break;
                case 132: seed = 226; break;
                case 133: seed = 180; break;
                case 134: seed = 59; break;
                case 135: seed = 110; break;
                case 136: seed = 69; break;
                case 137: seed = 231; break;
                case 138: seed = 230; break;
                case 139: seed = 236; break;
                case 140: seed = 128; break;
                case 141: seed = 195; break;
                case 142: seed = 96; break;
                case 143: seed = 122; break;
                case 144: seed = 127; break;
                case 145: seed = 63; break;
                case 146: seed = 85; break;
                case 147: seed = 87; break;
                case 148: seed = 48; break;
                case 149: seed = 155; break;
                case 150: seed = 83; break;
                case 151: seed = 10; break;
                case 152: seed = 91; break;
                case 153: seed = 120; break;
                case 154: seed = 41; break;
                case 155: seed = 214; break;
                case 156: seed = 84; break;
                case 157: seed = 164; break;
                case 158: seed = 97; break;
                case 159: seed = 224; break;
                case 160: seed = 220; break;
                case 161: seed = 36; break;
                case 162: seed = 252; break;
                case 163: seed = 222; break;
                case 164: seed = 170; break;
                case 165: seed = 108; break;
                case 166: seed = 19; break;
                case 167: seed = 17; break;
                case 168: seed = 123; break;
                case 169: seed = 107; break;
                case 170: seed = 248; break;
                case 171: seed = 98; break;
                case 172: seed = 192; break;
                case 173: seed = 190; break;
                case 174: seed = 30; break;
                case 175: seed = 14; break;
                case 176: seed = 186; break;
                case 177: seed = 228; break;
                case 178: seed = 247; break;
                case 179: seed = 61; break;
                case 180: seed = 255; break;
                case 181: seed = 254; break;
                case 182: seed = 31; break;
                case 183: seed = 139; break;
                case 184: seed = 177; break;
                case 185: seed = 114; break;
                case 186: seed = 2; break;
                case 187: seed = 244; break;
                case 188: seed = 227; break;
                case 189: seed = 20; break;
                case 190: seed = 199; break;
                case 191: seed = 66; break;
                case 192: seed = 26; break;
                case 193: seed = 95; break;
                case 194: seed = 148; break;
                case 195: seed = 33; break;
                case 196: seed = 234; break;
                case 197: seed = 1; break;
                case 198: seed = 198; break;
                case 199: seed = 34; break;
                case 200: seed = 235; break;
                case 201: seed = 151; break;
                case 202: seed = 203; break;
                case 203: seed = 202; break;
                case 204: seed = 207; break;
                case 205: seed = 86; break;
                case 206: seed = 138; break;
                case 207: seed = 78; break;
                case 208: seed = 50; break;
                case 209: seed = 112; break;
                case 210: seed = 47; break;
                case 211: seed = 43; break;
                case 212: seed = 124; break;
                case 213: seed = 113; break;
                case 214: seed = 140; break;
                case 215: seed = 44; break;
                case 216: seed = 175; break;
                case 217: seed = 171; break;
                case 218: seed = 215; break;
                case 219: seed = 242; break;
                case 220: seed = 28; break;
                case 221: seed = 133; break;
                case 222: seed = 7; break;
                case 223: seed = 172; break;
                case 224: seed = 101; break;
                case 225: seed = 52; break;
                case 226: seed = 65; break;
                case 227: seed = 165; break;
                case 228: seed = 4; break;
                case 229: seed = 145; break;
                case 230: seed = 212; break;
                case 231: seed = 240; break;
                case 232: seed = 57; break;
                case 233: seed = 216; break;
                case 234: seed = 90; break;
                case 235: seed = 92; break;
                case 236: seed = 204; break;
                case 237: seed = 169; break;
                case 238: seed = 29; break;
                case 239: seed = 141; break;
                case 240: seed = 72; break;
                case 241: seed = 156; break;
                case 242: seed = 173; break;
                case 243: seed = 75; break;
                case 244: seed = 88; break;
                case 245: seed = 12; break;
                case 246: seed = 197; break;
                case 247: seed = 100; break;
                case 248: seed = 166; break;
                case 249: seed = 193; break;
                case 250: seed = 238; break;
                case 251: seed = 11; break;
                case 252: seed = 118; break;
                case 253: seed = 103; break;
                case 254: seed = 60; break;
                default: seed = 23; break;
            }
            int evenKey = (key & 0xff) - seed;
            if (evenKey < 0)
                evenKey += 256;
            int oddKey = ((key & 0xffff) >>> 8) - seed;
            if (oddKey < 0)
                oddKey += 256;
            for (int i = 0; i < chars.length; i++)
            {
                char c = chars[i];
                if (i % 2 == 0)
                {
                    chars[i] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else
                {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            DECRYPTED_STRINGS[index] = new String(chars).intern();
        }
        return DECRYPTED_STRINGS[index];
    }

}
