/*
 * Supplies lists of HangulDTO entries holding Thai consonant letters, chosen by a selector number.
 * Only selector 0 has data, and each call builds a fresh list, so a caller may change its copy
 * without affecting later calls.
 */
package learn.language.alphabet;

import com.learn.language.dto.HangulDTO;

import java.util.ArrayList;

public class AlphabetDataSource {

    /**
     * Builds 41 entries with literal ids 0 to 40, sorted by romanized name, so each id equals its
     * list position, e.g. 0 is bobaimai and 40 is yoying. An entry inserted mid-list would need
     * the following ids renumbered. The romanized string is passed as both last arguments.
     */
    private ArrayList<HangulDTO> buildConsonants() {
        ArrayList<HangulDTO> dataset = new ArrayList<>();
        dataset.add(new HangulDTO(0, "บ", "bobaimai","bobaimai"));
        dataset.add(new HangulDTO(1, "จ", "chochan","chochan"));
        dataset.add(new HangulDTO(2, "ช", "chochang","chochang"));
        dataset.add(new HangulDTO(3, "ฉ", "choching","choching"));
        dataset.add(new HangulDTO(4, "ฌ", "chochoe","chochoe"));
        dataset.add(new HangulDTO(5, "ฎ", "dochada","dochada"));
        dataset.add(new HangulDTO(6, "ด", "dodek","dodek"));
        dataset.add(new HangulDTO(7, "ฝ", "fofa","fofa"));
        dataset.add(new HangulDTO(8, "ฟ", "fofan","fofan"));
        dataset.add(new HangulDTO(9, "ห", "hohip","hohip"));
        dataset.add(new HangulDTO(10, "ฮ", "honokhuk","honokhuk"));
        dataset.add(new HangulDTO(11, "ข", "khokhai","khokhai"));
        dataset.add(new HangulDTO(12, "ฅ", "khokhon","khokhon"));
        dataset.add(new HangulDTO(13, "ฃ", "khokhuat","khokhuat"));
        dataset.add(new HangulDTO(14, "ค", "khokhwai","khokhwai"));
        dataset.add(new HangulDTO(15, "ก", "kokai","kokai"));
        dataset.add(new HangulDTO(16, "ฬ", "lochula","lochula"));
        dataset.add(new HangulDTO(17, "ล", "loling","loling"));
        dataset.add(new HangulDTO(18, "ม", "moma","moma"));
        dataset.add(new HangulDTO(19, "ง", "ngongu","ngongu"));
        dataset.add(new HangulDTO(20, "ณ", "nonen","nonen"));
        dataset.add(new HangulDTO(21, "น", "nonu","nonu"));
        dataset.add(new HangulDTO(22, "อ", "oang","oang"));
        dataset.add(new HangulDTO(23, "พ", "phophan","phophan"));
        dataset.add(new HangulDTO(24, "ผ", "phophueng","phophueng"));
        dataset.add(new HangulDTO(25, "ป", "popla","popla"));
        dataset.add(new HangulDTO(26, "ร", "roruea","roruea"));
        dataset.add(new HangulDTO(27, "ษ", "soruesi","soruesi"));
        dataset.add(new HangulDTO(28, "ศ", "sosala","sosala"));
        dataset.add(new HangulDTO(29, "ซ", "soso","soso"));
        dataset.add(new HangulDTO(30, "ส", "sosuea","sosuea"));
        dataset.add(new HangulDTO(31, "ฑ", "thomontho","thomontho"));
        dataset.add(new HangulDTO(32, "ท", "thothahan","thothahan"));
        dataset.add(new HangulDTO(33, "ฐ", "thothan","thothan"));
        dataset.add(new HangulDTO(34, "ธ", "thothong","thothong"));
        dataset.add(new HangulDTO(35, "ถ", "thothung","thothung"));
        dataset.add(new HangulDTO(36, "ฏ", "topatak","topatak"));
        dataset.add(new HangulDTO(37, "ต", "totao","totao"));
        dataset.add(new HangulDTO(38, "ว", "wowaen","wowaen"));
        dataset.add(new HangulDTO(39, "ย", "yoyak","yoyak"));
        dataset.add(new HangulDTO(40, "ญ", "yoying","yoying"));
        return dataset;
    }

    /**
     * Returns the full list when data is 0. Any other value falls through to the empty list
     * created first, so the result is never null.
     */
    public ArrayList<HangulDTO> getConsonants(int data) {
        ArrayList<HangulDTO> dataset = new ArrayList<>();
        // A lone case needs no break, but a case added below it would need one, or case 0 would
        // fall into it.
        switch (data) {
            case 0:
                dataset = buildConsonants();
        }
        // For example, getConsonants(0).size() is 41, and getConsonants(1) is empty.
        return dataset;
    }

}
