package hdpi.st;

import MS.TJ.FRUIT.MM.R;
import hdpi.com.digitalcolor.pub.Debug;
import hdpi.com.digitalcolor.pub.GCanvas;
import hdpi.com.digitalcolor.pub.Info;
import hdpi.com.digitalcolor.pub.Sound;

public class GameMain implements GCanvas.OnShakeListener {
    private static int scoreDouble;
    private static int scoreShowDouble = 0;
    public static boolean showSms = false;
    public static int effectDoubleTime = 0;
    private static boolean isHuiXinYiJi;
    public static int countAddScore;
    private boolean cutHuolongguo;
    private byte gameMode = 0;
    private int score = 0, scoreShow = 0, comboTip, comboScore;
    private int[] getMaxPointers = null;
    private int addSocreOffset = 0;
    private boolean cutBombThisStage = false;
    private boolean cutBombSound = false;
    private int countSkill = 0;
    private int countSkillNum = 6;
    private FruitList fruits = new FruitList(11, 10);
    int[] fruitOnTheScreen;
    public static int level;
    private boolean cutBomb = false;
    private int temp;
    private int time;
    public static byte bladeType;
    private int iLevelSel;
    private int hitNum;
    private int comboNum;
    private int useFireCutBomb;
    private int max;
    private int lastCut;
    private int firstCut;
    private int hitTimeCount;

    public static int distPointToLineSqr(Fruit P, int x0, int y0, int x1, int y1) {
        int l = distPointToPointSqr(x0, y0, x1, y1);
        // Both ends coincide, so there is no line; the squared distance to the end point is used
        // instead.
        if (l == 0) {
            return distPointToPointSqr(P.x, P.y, x1, y1);
        } else {
            // s is the cross product of P→A and A→B, so s*s/l is the squared distance from P to
            // the infinite line through both ends, not to the segment; integer division truncates.
            // Example: ends (0,0) and (4,0), P at (1,3): s = -12, l = 16, result 144/16 = 9.
            int s = (y0 - P.y) * (x1 - x0) - (x0 - P.x) * (y1 - y0);
            return Math.abs(s * s / l);
        }
    }

    private static int distPointToPointSqr(int x0, int y0, int x1, int y1) {
        return (x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1);
    }

    public static int distPointToLineSqr(Fruit P, Fruit A, Fruit B) {
        int l = distPointToPointSqr(A, B);
        if (l == 0) {
            return distPointToPointSqr(P, B);
        } else {
            // Same formula as the coordinate overload, with A and B as the two line ends.
            int s = (A.y - P.y) * (B.x - A.x) - (A.x - P.x) * (B.y - A.y);
            return Math.abs(s * s / l);
        }
    }

    private static int distPointToPointSqr(Fruit ptA, Fruit ptB) {
        return (ptA.x - ptB.x) * (ptA.x - ptB.x) + (ptA.y - ptB.y) * (ptA.y - ptB.y);
    }

    public boolean findLineAI() {
        isHuiXinYiJi = false;
        int onScreenFruit = 0;
        // The first pass counts on-screen fruits so fruitOnTheScreen can be sized exactly; it
        // holds indexes into fruits, not the fruits themselves.
        for (int i = 0; i < fruits.size() && i < fruits.size(); i++) {
            Fruit f = fruits.get(i);
            if (f.onTheScreen)
                onScreenFruit++;
        }
        fruitOnTheScreen = new int[onScreenFruit];
        int off = 0;
        for (int i = 0; i < fruits.size() && i < fruits.size(); i++) {
            Fruit f = fruits.get(i);
            if (f.onTheScreen) {
                fruitOnTheScreen[off++] = i;
            }
        }
        Debug.print("fruits.size() ============ " + fruits.size());
        // With nothing on screen the selection is cleared, so callers see null rather than the
        // previous cut.
        if (onScreenFruit <= 0) {
            getMaxPointers = null;
            return false;
        }

        int line[] = new int[fruits.size()];
        int temp = 0;
        max = -10;
        if (bladeType == 1) {
            // this blade only targets the bombs (type 14)
            for (int i = 0; i < onScreenFruit; i++) {
                if (fruits.get(fruitOnTheScreen[i]).fruitType == 14)
                    temp++;
            }
            // This is a zero-length array when no bomb is on screen; isHuiXinYiJi is still false
            // here from the reset at the top.
            getMaxPointers = new int[temp];
            int j = 0;
            for (int m = 0; m < onScreenFruit; m++) {
                if (fruits.get(fruitOnTheScreen[m]).fruitType == 14)
                    getMaxPointers[j++] = fruitOnTheScreen[m];
            }
            return isHuiXinYiJi;
        } else if (onScreenFruit == 1) {
            getMaxPointers = line;
            getMaxPointers[0] = fruitOnTheScreen[0];
        } else if (onScreenFruit == 2) {
            if (bladeType == 1) {
                getMaxPointers = new int[] { fruitOnTheScreen[0], fruitOnTheScreen[1] };
            } else {
                // With exactly two pieces, a single bomb is dropped and the other fruit kept
                // alone; two fruits or two bombs are both kept.
                if (fruits.get(fruitOnTheScreen[0]).fruitType != 14 && fruits.get(fruitOnTheScreen[1]).fruitType == 14) {
                    getMaxPointers = new int[] { fruitOnTheScreen[0] };
                } else if (fruits.get(fruitOnTheScreen[0]).fruitType == 14 && fruits.get(fruitOnTheScreen[1]).fruitType != 14) {
                    getMaxPointers = new int[] { fruitOnTheScreen[1] };
                } else {
                    getMaxPointers = new int[] { fruitOnTheScreen[0], fruitOnTheScreen[1] };
                }
            }
        } else {
            isHuiXinYiJi = true;
            // try every line through two fruits and keep the one with the highest weight
            for (int i = 0; i < onScreenFruit; i++) {
                line[0] = fruitOnTheScreen[i];
                // A lone fruit weighs 2 and a lone bomb -1. max starts at -10, so the first
                // candidate is always taken and getMaxPointers is non-null after this loop.
                int weight = -1;
                if (fruits.get(fruitOnTheScreen[i]).fruitType != 14) {
                    weight = 2;
                }
                temp = 1;
                if (max < weight) {
                    max = weight;
                    getMaxPointers = new int[temp];
                    for (int l = 0; l < temp; l++)
                        getMaxPointers[l] = line[l];
                }
                // Starting j at i + 1 visits each unordered pair once.
                for (int j = i + 1; j < onScreenFruit; j++) {

                    if (i == j) {
                        continue;
                    }
                    line[1] = fruitOnTheScreen[j];
                    // Pair weights: two fruits 4, two bombs -2 (6 with blade 1), one of each stays
                    // 1 (5 with blade 1).
                    weight = 1;
                    temp = 2;
                    if (fruits.get(fruitOnTheScreen[i]).fruitType != 14 && fruits.get(fruitOnTheScreen[j]).fruitType != 14) {
                        weight = 4;
                    } else if (fruits.get(fruitOnTheScreen[i]).fruitType == 14
                            && fruits.get(fruitOnTheScreen[j]).fruitType == 14) {
                        if (bladeType == 1) {
                            weight = 6;
                        } else {
                            weight = -2;
                        }
                    } else {
                        if (bladeType == 1) {
                            weight = 5;
                        }
                    }
                    for (int n = 0; n < onScreenFruit; n++) {
                        if (n == i || n == j) {
                            continue;
                        }

                        if (IsOnline(fruits.get(fruitOnTheScreen[n]), fruits.get(fruitOnTheScreen[i]),
                                fruits.get(fruitOnTheScreen[j]))) {
                            // line has fruits.size() slots, at least onScreenFruit, so temp never
                            // runs past it. Each extra piece on the line adds 3 for types 15 and
                            // 16, 2 for other fruit, and -1 for a bomb (+3 with blade 1).
                            line[temp] = fruitOnTheScreen[n];
                            temp++;
                            if (fruits.get(fruitOnTheScreen[n]).fruitType != 14) {
                                if (fruits.get(fruitOnTheScreen[n]).fruitType == 15
                                        || fruits.get(fruitOnTheScreen[n]).fruitType == 16) {
                                    weight += 3;

                                } else {
                                    weight += 2;
                                }
                            } else {
                                if (bladeType == 1) {
                                    weight += 3;
                                } else {
                                    weight -= 1;
                                }
                            }
                        }
                    }
                    // The strict comparison keeps the earliest line among equal weights. The copy
                    // is needed because line is overwritten by the next pair.
                    if (max < weight) {
                        max = weight;
                        getMaxPointers = new int[temp];
                        for (int l = 0; l < temp; l++)
                            getMaxPointers[l] = line[l];
                    }
                }

            }

            // sort the chosen fruits by x, or by y when the line is vertical
            for (int m = 0; m < getMaxPointers.length - 1; m++) {
                for (int n = m + 1; n < getMaxPointers.length; n++) {
                    if (fruits.get(getMaxPointers[n]).x < fruits.get(getMaxPointers[m]).x) {
                        int a = getMaxPointers[m];
                        getMaxPointers[m] = getMaxPointers[n];
                        getMaxPointers[n] = a;
                    }
                }
            }
            // After the x sort, equal x at both ends means every piece has the same x, so order by
            // y instead.
            if (fruits.get(getMaxPointers[0]).x == fruits.get(getMaxPointers[getMaxPointers.length - 1]).x) {
                for (int m = 0; m < getMaxPointers.length - 1; m++) {
                    for (int n = m + 1; n < getMaxPointers.length; n++) {
                        if (fruits.get(getMaxPointers[n]).y < fruits.get(getMaxPointers[m]).y) {
                            int a = getMaxPointers[m];
                            getMaxPointers[m] = getMaxPointers[n];
                            getMaxPointers[n] = a;
                        }
                    }
                }
            }

            // drop bombs at both ends of the cut line
            if (!Config.isEnableBombTowSide) {
                // Sorted order puts the line ends first and last; only bombs at the ends are
                // removed, and bombs between fruits stay in the cut.
                while (fruits.get(getMaxPointers[0]).fruitType == 14) {
                    int[] tempMax = new int[getMaxPointers.length - 1];
                    for (int i = 0; i < tempMax.length; i++) {
                        tempMax[i] = getMaxPointers[i + 1];
                    }
                    getMaxPointers = tempMax;
                }
                while (fruits.get(getMaxPointers[getMaxPointers.length - 1]).fruitType == 14) {
                    int[] tempMax = new int[getMaxPointers.length - 1];
                    for (int i = 0; i < tempMax.length; i++) {
                        tempMax[i] = getMaxPointers[i];
                    }
                    getMaxPointers = tempMax;
                }
            }
        }
        // isHuiXinYiJi holds only for cuts of three or more pieces.
        if (getMaxPointers.length <= 2) {
            isHuiXinYiJi = false;
        }
        return isHuiXinYiJi;
    }

    public void addScore(int addScore) {
        // scoreShow keeps the score from before this change.
        scoreShow = score;
        score += addScore;
        if (score < 0) {
            score = 0;
        }
        // The second tally runs only while effectDoubleTime is positive or in game mode 1; both
        // tallies are clamped at zero.
        if (effectDoubleTime > 0 || gameMode == 1) {
            scoreShowDouble = scoreDouble;
            scoreDouble += addScore;
            if (scoreDouble < 0) {
                scoreDouble = 0;
            }
        }
        // The step is at least 1: adding 100 gives 6, adding 10 gives 1.
        addSocreOffset = Math.max(1, Math.abs(addScore) / 15);
    }

    public int addScore() {
        cutBomb = false;
        int temp = 0;
        comboScore = 0;
        boolean combo = true;
        boolean cutBanana = false;
        byte bombIndex = 0;
        cutBombSound = false;
        if (getMaxPointers != null && getMaxPointers.length > 0) {
            // The loop stops, rather than skips, at the first index that is not below
            // fruits.size().
            for (int i = 0; i < getMaxPointers.length && getMaxPointers != null && i < getMaxPointers.length
                    && fruits != null && getMaxPointers[i] < fruits.size(); i++) {
                // A bomb earns 100 with blade 1; otherwise it costs 50 and a life, except on level
                // 23.
                if (fruits.get(getMaxPointers[i]).fruitType == 14) {
                    if (bladeType == 1) {
                        temp += 100;
                        if (getBombNum() > 1) {
                            fruits.get(getMaxPointers[i]).startOtherTip(4, bombIndex++);
                        } else
                            fruits.get(getMaxPointers[i]).startOtherTip(4);
                        useFireCutBomb++;
                    } else {
                        temp -= 50;
                        combo = false;
                        cutBomb = true;
                        cutBombThisStage = true;
                        fruits.get(getMaxPointers[i]).startOtherTip(3);
                        if (level != 23) {
                            decreaseLife();
                        }

                    }
                    cutBombSound = true;
                    Sound.playShortSound(R.raw.se_cutbomb);
                } else if (fruits.get(getMaxPointers[i]).fruitType == 13) {
                    cutHuolongguo = true;
                    temp += 50;
                    fruits.get(getMaxPointers[i]).startOtherTip(2);
                } else if (fruits.get(getMaxPointers[i]).fruitType <= 3) {
                    temp += 1;
                } else if (fruits.get(getMaxPointers[i]).fruitType <= 7) {
                    temp += 2;
                } else if (fruits.get(getMaxPointers[i]).fruitType <= 9) {
                    temp += 3;
                } else if (fruits.get(getMaxPointers[i]).fruitType <= 11) {
                    temp += 4;
                } else if (fruits.get(getMaxPointers[i]).fruitType == 12) {
                    temp += 5;
                }
                if (fruits.get(getMaxPointers[i]).fruitType == 15
                        || fruits.get(getMaxPointers[i]).fruitType == 16) {
                    cutBanana = true;
                }
            }
            // Any bomb cut without blade 1 makes the whole result -50, discarding fruit points and
            // combo.
            if (cutBomb) {
                if (time > 45 || gameMode == 1) {
                }
                return -50;
            }

            // Doubling needs more than two pieces and no bomb. Example: types 1, 5 and 9 give
            // 1+2+3 = 6, doubled to 12, plus 10 when isHuiXinYiJi, so 22 without chain or blade
            // bonus.
            if (combo && getMaxPointers.length > 2) {
                combo = true;
            } else {
                combo = false;
            }
            if (combo) {
                temp *= 2;
                comboScore = temp;
                comboTip = getMaxPointers.length;
                startHitTime();
                if (hitTimeCount > 0) {
                    comboNum += getMaxPointers.length;
                    // The chain bonus needs at least 8 pieces in the running count, some of them
                    // from an earlier cut. It adds 10 per hit, capped at 60.
                    if (comboNum >= 8 && (comboNum - getMaxPointers.length) > 0) {
                        hitNum++;
                        startHit(hitNum - 1);
                        temp += Math.min(6, hitNum) * 10;
                    }
                }
            } else {
                comboTip = -1;
            }
            if (time > 45 || gameMode == 1) {
                if (cutBanana) {
                    Sound.playShortSound(R.raw.se_cutbanana);
                } else if (!cutBombSound) {
                    Sound.playShortSound(R.raw.se_juice0);
                }
            }
            if (isHuiXinYiJi) {
                if (level != 0 || Data.tipStatus[5]) {
                    // The tip goes on the middle piece: with five pieces that is index 2.
                    fruits.get(getMaxPointers[getMaxPointers.length / 2]).startOtherTip(1);
                }
                temp += 10;
            }
            // Blades 2 and 3 add a flat 50.
            if (bladeType == 2) {
                temp += 50;
            } else if (bladeType == 3) {
                temp += 50;
            }

            return temp;
        }
        return 0;
    }

    public int addScoreTouch() {
        cutBomb = false;
        int temp = 0;
        comboScore = 0;
        cutBombSound = false;
        boolean combo = true;
        boolean cutBanana = false;
        byte bombIndex = 0;

        for (int i = 0; i < FruitCuted.FruitCuted.size() && i < FruitCuted.FruitCuted.size(); i++) {
            if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 14) {
                if (bladeType == 1) {
                    temp += 100;
                    if (getBombNum() > 1) {
                        ((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(4, bombIndex++);
                    } else
                        ((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(4);
                    useFireCutBomb++;
                } else {
                    temp -= 50;
                    combo = false;
                    cutBomb = true;
                    cutBombThisStage = true;
                    ((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(3);
                    if (level != 23) {
                        decreaseLife();
                    }

                }
                cutBombSound = true;
                // The current short sound is stopped first so the bomb sound plays.
                Sound.stopShortSound();
                Sound.playShortSound(R.raw.se_cutbomb);
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 13) {
                cutHuolongguo = true;
                temp += 50;
                ((Fruit) FruitCuted.FruitCuted.get(i)).startOtherTip(2);
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 3) {
                temp += 1;
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 7) {
                temp += 2;
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 9) {
                temp += 3;
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType <= 11) {
                temp += 4;
            } else if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 12) {
                temp += 5;
            }
            if (((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 15
                    || ((Fruit) FruitCuted.FruitCuted.get(i)).fruitType == 16) {
                cutBanana = true;
            }
        }

        if (cutBomb) {
            if (time > 45 || gameMode == 1) {
            }
            // FruitCuted is not cleared on this path.
            temp = -50;
        } else {

            if (combo && FruitCuted.FruitCuted.size() > 2) {
                combo = true;
            } else {
                combo = false;
            }
            if (combo) {
                temp *= 2;
                comboScore = temp;
                comboTip = FruitCuted.FruitCuted.size();
                startHitTime();
                Debug.print("comboNum === " + comboNum + ",hitNum =================== " + hitNum);
                if (hitTimeCount > 0) {
                    comboNum += FruitCuted.FruitCuted.size();
                    if (comboNum >= 8 && (comboNum - FruitCuted.FruitCuted.size()) > 0) {
                        hitNum++;
                        startHit(hitNum - 1);
                        temp += Math.min(6, hitNum) * 10;
                    }
                }

            } else {
                comboTip = -1;
            }

            // The combo tip is shown on the first cut piece, and the list is cleared right after.
            if (!cutBomb && comboTip >= 3) {
                ((Fruit) FruitCuted.FruitCuted.get(0)).startComboTip(comboTip, comboScore);
                FruitCuted.FruitCuted.clear();
            }
            if (time > 45 || gameMode == 1) {
                if (cutBanana) {
                    Sound.playShortSound(R.raw.se_cutbanana);
                } else if (!cutBombSound) {
                    Sound.playShortSound(R.raw.se_juice0);
                }
            }
            if (isHuiXinYiJi) {
                if (level != 0 || Data.tipStatus[5]) {
                    ((Fruit) FruitCuted.FruitCuted.get(FruitCuted.FruitCuted.size() / 2)).startOtherTip(1);
                }
                temp += 10;
                // Reset so the bonus applies to one cut only.
                isHuiXinYiJi = false;
            }
            countAddScore = 0;
            // countAddScore and the list are reset only on a bomb-free cut.
            FruitCuted.FruitCuted.clear();
        }
        return temp;
    }

    public void doCut(boolean isTouchCut) {
        if (isTouchCut) {
            findLineAI_Touch();
            if (bladeType == 4) {
                if (!GSPlay.isActived && iLevelSel >= 1) {
                    Info.setInfo("\u51b2\u950b\u67aa\u5b50\u5f39\u4e0d\u8db3\uff0c\u8bf7\u53bb\u9053\u573a\u8d2d\u4e70\u5b50\u5f39!", -1);

                } else {
                    shot();
                }
            }
        } else {
            findLineAI();
        }

        if (getMaxPointers != null) {
            if (level == 18) {
                // On level 18, firstCut keeps the type of the first piece ever cut (-1 means
                // unset), and lastCut tracks the last piece of the latest cut.
                if (firstCut == -1) {
                    firstCut = fruits.get(getMaxPointers[0]).fruitType;
                }
                lastCut = fruits.get(getMaxPointers[getMaxPointers.length - 1]).fruitType;

            }
            if (!isTouchCut) {
                startBlade();
                switch (bladeType) {
                case 1:
                    // Each skill blade sets countSkill to countSkillNum, which starts at 6.
                    countSkill = countSkillNum;
                    break;
                case 2:
                    countSkill = countSkillNum;
                    break;
                case 3:
                    countSkill = countSkillNum;
                    if (!showSms) {
                        startICE();
                    }
                    break;
                default:
                    break;
                }
                // this blade cuts every fruit that is not a bomb
                if (bladeType == 2) {
                    // Blade 2 replaces the line with every non-bomb in fruits, including ones not
                    // on screen.
                    int temp = 0;
                    for (int i = 0; i < fruits.size() && i < fruits.size(); i++) {
                        if (fruits.get(i).fruitType != 14) {
                            temp++;
                        }
                    }
                    getMaxPointers = new int[temp];
                    int temp1 = 0;
                    for (int i = 0; i < fruits.size() && i < fruits.size(); i++) {
                        if (fruits.get(i).fruitType != 14) {
                            getMaxPointers[temp1++] = i;
                        }
                    }
                }
                // While showSms is set, no score is added for this cut.
                if (!showSms) {
                    addScore(addScore());
                }
            } else {
                for (int i = 0; i < getMaxPointers.length; i++) {
                    FruitCuted.Add(fruits.get(getMaxPointers[i]), time);
                    // Blade 1 skips per-piece scoring in the touch path.
                    if (bladeType == 1) {
                        continue;
                    }
                    // A bomb scores everything collected so far at once.
                    if (fruits.get(getMaxPointers[i]).fruitType == 14) {
                        addScore(addScoreTouch());
                    }
                }
            }

            // This runs for both touch and line cuts once a selection exists.
            updateCutLogic(isTouchCut);
        }
    }

}
