/*
 * Static lookup tables for the coin belt, read by index. Each of the three slots (head, body, leg)
 * has five coins, and every per-slot array lists them in the same order, so one index picks a
 * coin's name, both images, light, logo and voice together. The fifteen full sets follow the order
 * of nameChenshin, and each per-set array repeats the single coin's entry for the coin that set
 * puts in that slot. Adding a coin or a set means adding one entry at the same index to every
 * array of its group, or the indexes go out of step.
 */
package com.miralor.krooo.utils;

import com.miralor.krooo.R;

/**
 * Picker names and images, coin images, lights, logos and sounds of the belt screen. The single
 * coins are indexed per slot (head, body, leg); the full sets are indexed by selectLogo, and each
 * one's coin arrays reuse the single coins' images and sounds.
 */
public class DataCollection {
    /**
     * Head order: index 0 kuwagata through 4 taka; the belt test picks position 4 to put the taka
     * coin in the head slot.
     */
    public static String[] nameChead = {
            "Kuwagata", "Lion", "Sai", "Shachi", "Taka"
    };

    /**
     * Head coin images in name order; the belt tests expect these while a coin is still going in
     * and the belt is not ready.
     */
    public static int[] insertCheadN = {
            R.drawable.coin_h_kuwagata, R.drawable.coin_h_lion, R.drawable.coin_h_sai,
            R.drawable.coin_h_shachi, R.drawable.coin_h_taka
    };

    /**
     * Same array object as insertCheadN, not a copy, so a change made through either name shows in
     * both.
     */
    public static int[] imShowHead = insertCheadN;

    /**
     * Head coin images the belt tests expect once all three slots are filled and the belt is
     * ready.
     */
    public static int[] insertChead24 = {
            R.drawable.coin_h_kuwagata_24, R.drawable.coin_h_lion_24, R.drawable.coin_h_sai_24,
            R.drawable.coin_h_shachi_24, R.drawable.coin_h_taka_24
    };

    /**
     * Head lights, one per coin, in the same order as nameChead.
     */
    public static int[] lingHead = {
            R.drawable.ling_h_kuwagata, R.drawable.ling_h_lion, R.drawable.ling_h_sai,
            R.drawable.ling_h_shachi, R.drawable.ling_h_taka
    };

    /**
     * Head logos for single coins; logoFullHead reuses these but swaps in its own variants for
     * some sets.
     */
    public static int[] logoHead = {
            R.drawable.sim_h_kuwagata, R.drawable.sim_h_lion, R.drawable.sim_h_sai,
            R.drawable.sim_h_shachi, R.drawable.sim_h_taka
    };

    /**
     * Voice clip per head coin, as raw resource ids in name order.
     */
    public static int[] soundHead = {
            R.raw.voice_kuwagata, R.raw.voice_lion, R.raw.voice_sai,
            R.raw.voice_shachi, R.raw.voice_taka
    };

    /**
     * Body order: index 0 kamakiri, 1 tora, 2 gorilla, 3 unagi, 4 kujaku; tora at 1 is the body of
     * the start triple in the belt tests.
     */
    public static String[] nameCbody = {
            "Kamakiri", "Tora", "Gorilla", "Unagi", "Kujaku"
    };

    /**
     * Body images shown while a coin is going in, same indexes as nameCbody.
     */
    public static int[] insertCbodyN = {
            R.drawable.coin_b_kamakiri, R.drawable.coin_b_tora, R.drawable.coin_b_gorilla,
            R.drawable.coin_b_unagi, R.drawable.coin_b_kujaku
    };

    /**
     * Alias of insertCbodyN, one shared object, as imShowHead is for the head slot.
     */
    public static int[] imShowBody = insertCbodyN;

    /**
     * Body images for a ready belt, same indexes.
     */
    public static int[] insertCbody24 = {
            R.drawable.coin_b_kamakiri_24, R.drawable.coin_b_tora_24, R.drawable.coin_b_gorilla_24,
            R.drawable.coin_b_unagi_24, R.drawable.coin_b_kujaku_24
    };

    /**
     * Body lights, one per coin, same order.
     */
    public static int[] lingBody = {
            R.drawable.ling_b_kamakiri, R.drawable.ling_b_tora, R.drawable.ling_b_gorilla,
            R.drawable.ling_b_unagi, R.drawable.ling_b_kujaku
    };

    /**
     * Body logos for single coins, same order.
     */
    public static int[] logoBody = {
            R.drawable.sim_b_kamakiri, R.drawable.sim_b_tora, R.drawable.sim_b_gorilla,
            R.drawable.sim_b_unagi, R.drawable.sim_b_kujaku
    };

    /**
     * Body voice clips, same order.
     */
    public static int[] soundBody = {
            R.raw.voice_kamakiri, R.raw.voice_tora, R.raw.voice_gorilla,
            R.raw.voice_unagi, R.raw.voice_kujaku
    };

    /**
     * Leg order: index 0 batta through 4 condor; batta at 0 completes the start triple.
     */
    public static String[] nameCLeg = {
            "Batta", "Cheetah", "Zou", "Tako", "Condor"
    };

    /**
     * Leg images shown while a coin is going in.
     */
    public static int[] insertClegN = {
            R.drawable.coin_r_batta, R.drawable.coin_r_cheetah, R.drawable.coin_r_zou,
            R.drawable.coin_r_tako, R.drawable.coin_r_condor
    };

    /**
     * Alias of insertClegN, one shared object.
     */
    public static int[] imShowLeg = insertClegN;

    /**
     * Leg images for a ready belt.
     */
    public static int[] insertCleg24 = {
            R.drawable.coin_r_batta_24, R.drawable.coin_r_cheetah_24, R.drawable.coin_r_zou_24,
            R.drawable.coin_r_tako_24, R.drawable.coin_r_condor_24
    };

    /**
     * Leg lights, one per coin, same order.
     */
    public static int[] lingLeg = {
            R.drawable.ling_r_batta, R.drawable.ling_r_cheetah, R.drawable.ling_r_zou,
            R.drawable.ling_r_tako, R.drawable.ling_r_condor
    };

    /**
     * Leg logos for single coins.
     */
    public static int[] logoLeg = {
            R.drawable.sim_r_batta, R.drawable.sim_r_cheetah, R.drawable.sim_r_zou,
            R.drawable.sim_r_tako, R.drawable.sim_r_condor
    };

    /**
     * Leg voice clips, same order.
     */
    public static int[] soundLeg = {
            R.raw.voice_batta, R.raw.voice_cheetah, R.raw.voice_zou,
            R.raw.voice_tako, R.raw.voice_condor
    };

    /**
     * Fifteen set names; the index here is the set index used by every Full array, imShowHenshin
     * and soundFullHenshin. The first six have their own names; the last nine spell out their
     * head, body and leg coins.
     */
    public static String[] nameChenshin = {
            "TaToBa", "GataKiriBa", "RaToraTa", "SaGoZo",
            "ShaUTa", "TaJaDol", "Taka Kamakiri Cheetah", "Lion Gorilla Batta",
            "Kuwagata Tora Zou", "Sai Unagi Condor", "Shachi Kujaku Batta", "Taka Gorilla Tako",
            "Kuwagata Unagi Cheetah", "Lion Kujaku Zou", "Shachi Kamakiri Condor"
    };

    /**
     * Picker image per set, set_0 to set_14 by set index.
     */
    public static int[] imShowHenshin = {
            R.drawable.set_0, R.drawable.set_1, R.drawable.set_2, R.drawable.set_3, R.drawable.set_4,
            R.drawable.set_5, R.drawable.set_6, R.drawable.set_7, R.drawable.set_8, R.drawable.set_9,
            R.drawable.set_10, R.drawable.set_11, R.drawable.set_12, R.drawable.set_13, R.drawable.set_14
    };

    /**
     * Head coin per set: index 2 (RaToraTa) is the lion coin, the same resource as
     * insertCheadN[1], and taka sits at 0, 5, 6 and 11.
     */
    public static int[] insertFullCHN = {
            R.drawable.coin_h_taka, R.drawable.coin_h_kuwagata, R.drawable.coin_h_lion,
            R.drawable.coin_h_sai, R.drawable.coin_h_shachi, R.drawable.coin_h_taka,
            R.drawable.coin_h_taka, R.drawable.coin_h_lion, R.drawable.coin_h_kuwagata,
            R.drawable.coin_h_sai, R.drawable.coin_h_shachi, R.drawable.coin_h_taka,
            R.drawable.coin_h_kuwagata, R.drawable.coin_h_lion, R.drawable.coin_h_shachi
    };

    /**
     * Ready-belt head image per set; index 2 gives coin_h_lion_24, which the belt test checks
     * after putting in set 2.
     */
    public static int[] insertFullCH24 = {
            R.drawable.coin_h_taka_24, R.drawable.coin_h_kuwagata_24, R.drawable.coin_h_lion_24,
            R.drawable.coin_h_sai_24, R.drawable.coin_h_shachi_24, R.drawable.coin_h_taka_24,
            R.drawable.coin_h_taka_24, R.drawable.coin_h_lion_24, R.drawable.coin_h_kuwagata_24,
            R.drawable.coin_h_sai_24, R.drawable.coin_h_shachi_24, R.drawable.coin_h_taka_24,
            R.drawable.coin_h_kuwagata_24, R.drawable.coin_h_lion_24, R.drawable.coin_h_shachi_24
    };

    /**
     * Head light per set, following insertFullCHN coin for coin.
     */
    public static int[] lingFullHead = {
            R.drawable.ling_h_taka, R.drawable.ling_h_kuwagata, R.drawable.ling_h_lion,
            R.drawable.ling_h_sai, R.drawable.ling_h_shachi, R.drawable.ling_h_taka,
            R.drawable.ling_h_taka, R.drawable.ling_h_lion, R.drawable.ling_h_kuwagata,
            R.drawable.ling_h_sai, R.drawable.ling_h_shachi, R.drawable.ling_h_taka,
            R.drawable.ling_h_kuwagata, R.drawable.ling_h_lion, R.drawable.ling_h_shachi
    };

    /**
     * Head logo per set: index 0 uses the tatoba variant and index 5 the tajadol variant, the
     * others the single coin's logo. The scan test of taka, tora, batta expects the tatoba logo,
     * so that triple shows set 0's logos.
     */
    public static int[] logoFullHead = {
            R.drawable.sim_h_taka_tatoba, R.drawable.sim_h_kuwagata, R.drawable.sim_h_lion,
            R.drawable.sim_h_sai, R.drawable.sim_h_shachi, R.drawable.sim_h_taka_tajadol,
            R.drawable.sim_h_taka, R.drawable.sim_h_lion, R.drawable.sim_h_kuwagata,
            R.drawable.sim_h_sai, R.drawable.sim_h_shachi, R.drawable.sim_h_taka,
            R.drawable.sim_h_kuwagata, R.drawable.sim_h_lion, R.drawable.sim_h_shachi
    };

    /**
     * Head voice per set, the single coin's clip again.
     */
    public static int[] soundFullHead = {
            R.raw.voice_taka, R.raw.voice_kuwagata, R.raw.voice_lion,
            R.raw.voice_sai, R.raw.voice_shachi, R.raw.voice_taka,
            R.raw.voice_taka, R.raw.voice_lion, R.raw.voice_kuwagata,
            R.raw.voice_sai, R.raw.voice_shachi, R.raw.voice_taka,
            R.raw.voice_kuwagata, R.raw.voice_lion, R.raw.voice_shachi
    };

    /**
     * Body coin per set; tora sits at 0, 2 and 8, so those sets share a body coin.
     */
    public static int[] insertFullCBN = {
            R.drawable.coin_b_tora, R.drawable.coin_b_kamakiri, R.drawable.coin_b_tora,
            R.drawable.coin_b_gorilla, R.drawable.coin_b_unagi, R.drawable.coin_b_kujaku,
            R.drawable.coin_b_kamakiri, R.drawable.coin_b_gorilla, R.drawable.coin_b_tora,
            R.drawable.coin_b_unagi, R.drawable.coin_b_kujaku, R.drawable.coin_b_gorilla,
            R.drawable.coin_b_unagi, R.drawable.coin_b_kujaku, R.drawable.coin_b_kamakiri
    };

    /**
     * Ready-belt body image per set, matching insertFullCBN.
     */
    public static int[] insertFullCB24 = {
            R.drawable.coin_b_tora_24, R.drawable.coin_b_kamakiri_24, R.drawable.coin_b_tora_24,
            R.drawable.coin_b_gorilla_24, R.drawable.coin_b_unagi_24, R.drawable.coin_b_kujaku_24,
            R.drawable.coin_b_kamakiri_24, R.drawable.coin_b_gorilla_24, R.drawable.coin_b_tora_24,
            R.drawable.coin_b_unagi_24, R.drawable.coin_b_kujaku_24, R.drawable.coin_b_gorilla_24,
            R.drawable.coin_b_unagi_24, R.drawable.coin_b_kujaku_24, R.drawable.coin_b_kamakiri_24
    };

    /**
     * Body light per set, matching insertFullCBN.
     */
    public static int[] lingFullBody = {
            R.drawable.ling_b_tora, R.drawable.ling_b_kamakiri, R.drawable.ling_b_tora,
            R.drawable.ling_b_gorilla, R.drawable.ling_b_unagi, R.drawable.ling_b_kujaku,
            R.drawable.ling_b_kamakiri, R.drawable.ling_b_gorilla, R.drawable.ling_b_tora,
            R.drawable.ling_b_unagi, R.drawable.ling_b_kujaku, R.drawable.ling_b_gorilla,
            R.drawable.ling_b_unagi, R.drawable.ling_b_kujaku, R.drawable.ling_b_kamakiri
    };

    /**
     * Body logo per set; only index 0 has its own tatoba variant.
     */
    public static int[] logoFullBody = {
            R.drawable.sim_b_tora_tatoba, R.drawable.sim_b_kamakiri, R.drawable.sim_b_tora,
            R.drawable.sim_b_gorilla, R.drawable.sim_b_unagi, R.drawable.sim_b_kujaku,
            R.drawable.sim_b_kamakiri, R.drawable.sim_b_gorilla, R.drawable.sim_b_tora,
            R.drawable.sim_b_unagi, R.drawable.sim_b_kujaku, R.drawable.sim_b_gorilla,
            R.drawable.sim_b_unagi, R.drawable.sim_b_kujaku, R.drawable.sim_b_kamakiri
    };

    /**
     * Body voice per set, the single coin's clip.
     */
    public static int[] soundFullBody = {
            R.raw.voice_tora, R.raw.voice_kamakiri, R.raw.voice_tora,
            R.raw.voice_gorilla, R.raw.voice_unagi, R.raw.voice_kujaku,
            R.raw.voice_kamakiri, R.raw.voice_gorilla, R.raw.voice_tora,
            R.raw.voice_unagi, R.raw.voice_kujaku, R.raw.voice_gorilla,
            R.raw.voice_unagi, R.raw.voice_kujaku, R.raw.voice_kamakiri
    };

    /**
     * Leg coin per set; batta sits at 0, 1, 7 and 10.
     */
    public static int[] insertFullCLN = {
            R.drawable.coin_r_batta, R.drawable.coin_r_batta, R.drawable.coin_r_cheetah,
            R.drawable.coin_r_zou, R.drawable.coin_r_tako, R.drawable.coin_r_condor,
            R.drawable.coin_r_cheetah, R.drawable.coin_r_batta, R.drawable.coin_r_zou,
            R.drawable.coin_r_condor, R.drawable.coin_r_batta, R.drawable.coin_r_tako,
            R.drawable.coin_r_cheetah, R.drawable.coin_r_zou, R.drawable.coin_r_condor
    };

    /**
     * Ready-belt leg image per set, matching insertFullCLN.
     */
    public static int[] insertFullCL24 = {
            R.drawable.coin_r_batta_24, R.drawable.coin_r_batta_24, R.drawable.coin_r_cheetah_24,
            R.drawable.coin_r_zou_24, R.drawable.coin_r_tako_24, R.drawable.coin_r_condor_24,
            R.drawable.coin_r_cheetah_24, R.drawable.coin_r_batta_24, R.drawable.coin_r_zou_24,
            R.drawable.coin_r_condor_24, R.drawable.coin_r_batta_24, R.drawable.coin_r_tako_24,
            R.drawable.coin_r_cheetah_24, R.drawable.coin_r_zou_24, R.drawable.coin_r_condor_24
    };

    /**
     * Leg light per set, matching insertFullCLN.
     */
    public static int[] lingFullLeg = {
            R.drawable.ling_r_batta, R.drawable.ling_r_batta, R.drawable.ling_r_cheetah,
            R.drawable.ling_r_zou, R.drawable.ling_r_tako, R.drawable.ling_r_condor,
            R.drawable.ling_r_cheetah, R.drawable.ling_r_batta, R.drawable.ling_r_zou,
            R.drawable.ling_r_condor, R.drawable.ling_r_batta, R.drawable.ling_r_tako,
            R.drawable.ling_r_cheetah, R.drawable.ling_r_zou, R.drawable.ling_r_condor
    };

    /**
     * Leg logo per set, with the tatoba variant at index 0 only.
     */
    public static int[] logoFullLeg = {
            R.drawable.sim_r_batta_tatoba, R.drawable.sim_r_batta, R.drawable.sim_r_cheetah,
            R.drawable.sim_r_zou, R.drawable.sim_r_tako, R.drawable.sim_r_condor,
            R.drawable.sim_r_cheetah, R.drawable.sim_r_batta, R.drawable.sim_r_zou,
            R.drawable.sim_r_condor, R.drawable.sim_r_batta, R.drawable.sim_r_tako,
            R.drawable.sim_r_cheetah, R.drawable.sim_r_zou, R.drawable.sim_r_condor
    };

    /**
     * Leg voice per set, the single coin's clip.
     */
    public static int[] soundFullLeg = {
            R.raw.voice_batta, R.raw.voice_batta, R.raw.voice_cheetah,
            R.raw.voice_zou, R.raw.voice_tako, R.raw.voice_condor,
            R.raw.voice_cheetah, R.raw.voice_batta, R.raw.voice_zou,
            R.raw.voice_condor, R.raw.voice_batta, R.raw.voice_tako,
            R.raw.voice_cheetah, R.raw.voice_zou, R.raw.voice_condor
    };

    /**
     * Sound played at the end of a scan: indexes 0 to 5 each have their own clip, while 6 to 14
     * all share end_henshin, which the set 13 scan test reads back by index.
     */
    public static int[] soundFullHenshin = {
            R.raw.henshin_tatoba, R.raw.henshin_gatakiriba, R.raw.henshin_ratoraata,
            R.raw.henshin_sagouzo, R.raw.henshin_shauta, R.raw.henshin_tajyadoru,
            R.raw.end_henshin, R.raw.end_henshin, R.raw.end_henshin,
            R.raw.end_henshin, R.raw.end_henshin, R.raw.end_henshin,
            R.raw.end_henshin, R.raw.end_henshin, R.raw.end_henshin
    };
}
