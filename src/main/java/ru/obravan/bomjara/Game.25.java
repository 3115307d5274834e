package ru.obravan.bomjara;
import android.hardware.SensorEventListener;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

public class Game extends TrackedActivity implements

        View.OnClickListener,
        View.OnLongClickListener,
        View.OnTouchListener,
        SensorEventListener {
    /**
     * Parallel arrays indexed by bar number, holding the current tier, the day counter and the
     * measure for that bar.
     */
    private JSONArray JSONArrayProgress;
    private JSONArray JSONArrayProgressDay;
    private JSONArray JSONArrayProgressMeasure;
    private int transport_id;

    private boolean Zero;
    private int TimeMachine;
    private boolean BuyCompany;
    private boolean RecVideo;

    /**
     * Checks one rating bar (0 to 5) against its tier rules. It promotes by at most one tier per
     * call, because every chain tests the tier read on entry. Tier 7 has no rule, so it is the
     * last. Bar numbers above 5 promote nothing.
     */
    private void CheckProgress(int numRatingBar) {
        int intProgress = 0;
        // A missing entry, an index out of range or an unset array reads as 0. A bar with no saved
        // data therefore starts at tier 0, day 0 and measure 0.
        try { intProgress = (int) JSONArrayProgress.get(numRatingBar); } catch (JSONException | NullPointerException ignored) {}
        int intDays = 0;
        try { intDays = (int) JSONArrayProgressDay.get(numRatingBar); } catch (JSONException | NullPointerException ignored) {}
        int intMeasure = 0;
        try { intMeasure = (int) JSONArrayProgressMeasure.get(numRatingBar); } catch (JSONException | NullPointerException ignored) {}

        // Увеличиваем счетчик
        if (numRatingBar < 4) {
            intDays++;
            ProgressDay(numRatingBar, intDays);
            UpdateProgress(numRatingBar, intProgress);
        }

        if (numRatingBar == 0) {
            // Популярность
            if (intProgress == 0 && intDays <= 3) {
                if (intMeasure >= 1500) {
                    ProgressUP(numRatingBar, 1);
                    // The toast takes the name of the new tier from the array at the old tier's
                    // index. Every progress_* array therefore needs at least seven entries,
                    // indices 0 to 6.
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[0]);
                } else if (intDays == 3) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 1 && intDays <= 5) {
                if (intMeasure >= 10000) {
                    ProgressUP(numRatingBar, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[1]);
                } else if (intDays == 5) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 2 && intDays <= 15) {
                if (intMeasure >= 100000) {
                    ProgressUP(numRatingBar, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[2]);
                } else if (intDays == 15) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 3 && intDays <= 30) {
                if (intMeasure >= 500000) {
                    ProgressUP(numRatingBar, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[3]);
                } else if (intDays == 30) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 4 && intDays <= 60) {
                if (intMeasure >= 1000000) {
                    ProgressUP(numRatingBar, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[4]);
                } else if (intDays == 60) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 5 && intDays <= 100) {
                if (intMeasure >= 10000000) {
                    ProgressUP(numRatingBar, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[5]);
                } else if (intDays == 100) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 6 && intDays <= 150) {
                if (intMeasure >= 100000000) {
                    ProgressUP(numRatingBar, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[6]);
                } else if (intDays == 150) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            }
        } else if (numRatingBar == 1) {
            // Капитал
            if (intProgress == 0 && intDays <= 3) {
                if (intMeasure >= 2000) {
                    ProgressUP(numRatingBar, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[0]);
                } else if (intDays == 3) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 1 && intDays <= 5) {
                if (intMeasure >= 8000) {
                    ProgressUP(numRatingBar, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[1]);
                } else if (intDays == 5) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 2 && intDays <= 15) {
                if (intMeasure >= 30000) {
                    ProgressUP(numRatingBar, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[2]);
                } else if (intDays == 15) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 3 && intDays <= 30) {
                if (intMeasure >= 200000) {
                    ProgressUP(numRatingBar, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[3]);
                } else if (intDays == 30) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 4 && intDays <= 60) {
                if (intMeasure >= 1000000) {
                    ProgressUP(numRatingBar, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[4]);
                } else if (intDays == 60) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 5 && intDays <= 100) {
                if (intMeasure >= 5000000) {
                    ProgressUP(numRatingBar, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[5]);
                } else if (intDays == 100) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 6 && intDays <= 150) {
                if (intMeasure >= 20000000) {
                    ProgressUP(numRatingBar, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[6]);
                } else if (intDays == 150) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            }
        } else if (numRatingBar == 2) {
            // Бутылки
            if (intProgress == 0 && intDays <= 3) {
                if (intMeasure >= 30) {
                    ProgressUP(numRatingBar, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[0]);
                } else if (intDays == 3) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 1 && intDays <= 5) {
                if (intMeasure >= 60) {
                    ProgressUP(numRatingBar, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[1]);
                } else if (intDays == 5) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 2 && intDays <= 15) {
                if (intMeasure >= 100) {
                    ProgressUP(numRatingBar, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[2]);
                } else if (intDays == 15) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 3 && intDays <= 30) {
                if (intMeasure >= 200) {
                    ProgressUP(numRatingBar, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[3]);
                } else if (intDays == 30) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 4 && intDays <= 60) {
                if (intMeasure >= 500) {
                    ProgressUP(numRatingBar, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[4]);
                } else if (intDays == 60) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 5 && intDays <= 100) {
                if (intMeasure >= 1000) {
                    ProgressUP(numRatingBar, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[5]);
                } else if (intDays == 100) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 6 && intDays <= 150) {
                if (intMeasure >= 1500) {
                    ProgressUP(numRatingBar, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[6]);
                } else if (intDays == 150) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            }
        } else if (numRatingBar == 3) {
            // Обмен
            if (intProgress == 0 && intMeasure >= 1000) {
                ProgressUP(numRatingBar, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[0]);
            }  else if (intProgress == 1 && intMeasure >= 10000) {
                ProgressUP(numRatingBar, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[1]);
            } else if (intProgress == 2 && intMeasure >= 100000) {
                ProgressUP(numRatingBar, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[2]);
            } else if (intProgress == 3 && intMeasure >= 500000) {
                ProgressUP(numRatingBar, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[3]);
            } else if (intProgress == 4 && intMeasure >= 1000000) {
                ProgressUP(numRatingBar, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[4]);
            } else if (intProgress == 5 && intMeasure >= 5000000) {
                ProgressUP(numRatingBar, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[5]);
            } else if (intProgress == 6 && intMeasure >= 10000000) {
                ProgressUP(numRatingBar, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[6]);
            }
        } else if (numRatingBar == 4) {
            // Рулетка
            if (intProgress == 0 && intMeasure > 15 && Zero) {
                ProgressDay(numRatingBar, 0);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[0]);
            } else if (intProgress == 1 && intMeasure >= 10000) {
                ProgressDay(numRatingBar, 0);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[1]);
            } else if (intProgress == 2 && intMeasure >= 100000) {
                ProgressDay(numRatingBar, 0);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[2]);
            } else if (intProgress == 3 && intMeasure >= 1000000) {
                ProgressDay(numRatingBar, 0);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[3]);
            } else if (intProgress == 4 && intMeasure > 0 && intDays >= 2) {
                // Tiers 4 to 6 count a streak rather than a total. Stored days grow by one on
                // every call with a positive measure, and a call with a zero measure clears them.
                // Starting from 0 days, calls store 1, then 2, and the third call promotes to tier
                // 5 while storing 3. Days are not cleared on promotion, so the streak carries on:
                // one more call stores 4 and the next promotes to tier 6. The measure is zeroed
                // here, so unless something raises it before the next call, the zero-measure
                // branch below clears the streak.
                intDays++;
                ProgressDay(numRatingBar, intDays);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[4]);
            } else if (intProgress == 5 && intMeasure > 0 && intDays >= 4) {
                intDays++;
                ProgressDay(numRatingBar, intDays);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[5]);
            } else if (intProgress == 6 && intMeasure > 0 && intDays >= 6) {
                intDays++;
                ProgressDay(numRatingBar, intDays);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[6]);
            } else if (intMeasure > 0) {
                intDays++;
                ProgressDay(numRatingBar, intDays);
                UpdateProgress(numRatingBar, intProgress);
            } else if (intMeasure == 0) {
                ProgressDay(numRatingBar, 0);
                UpdateProgress(numRatingBar, intProgress);
            }
        } else if (numRatingBar == 5) {
            // Рейтинг
            if (intProgress == 0 && transport_id == 6) {
                ProgressUP(numRatingBar, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[0]);
            } else if (intProgress == 1 && TimeMachine <= 1 && BuyCompany) {
                ProgressUP(numRatingBar, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[1]);
            } else if (intProgress == 2 && TimeMachine > 0) {
                ProgressUP(numRatingBar, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[2]);
            } else if (intProgress == 3 && TimeMachine == 4 && RecVideo) {
                ProgressUP(numRatingBar, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[3]);
            } else if (intProgress == 4 && TimeMachine == 4 && BuyCompany) {
                ProgressUP(numRatingBar, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[4]);
            } else if (intProgress == 5 && TimeMachine == 3 && BuyCompany) {
                ProgressUP(numRatingBar, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[5]);
            } else if (intProgress == 6 && TimeMachine == 2 && BuyCompany) {
                ProgressUP(numRatingBar, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[6]);
            }

            // Both flags are cleared after every rating check, whether or not it promoted. They
            // only count when they are set after the previous check of bar 5.
            BuyCompany = false;
            RecVideo = false;
        }
    }
}
