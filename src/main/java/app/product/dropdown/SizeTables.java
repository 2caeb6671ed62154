/*
 * Static catalogue of size options for three charts: men's, women's and youth. Each chart is
 * assembled from a number, two strings and three lists of id-and-label pairs. Within each chart,
 * the first list holds letter sizes, the second whole-number sizes and the third half-step sizes.
 * Across the charts, ranges run from XXS to 5XL for letters, 00 to 48 for whole numbers and 3 to
 * 14 for half steps. Nothing here computes anything; the data is fixed at class initialization and
 * read through the single public list.
 */
package app.product.dropdown;

import static java.util.Arrays.asList;

import java.util.List;

/**
 * Holder class with only a static field. The same numeric id recurs wherever a label repeats, for
 * example 410 "S" in all three charts and 443 "7" in four lists, so an id alone does not identify
 * one chart or one list.
 */
public final class SizeTables {

  /**
   * Arrays.asList gives fixed-size lists, so add or remove on this list or any inner list throws
   * UnsupportedOperationException, while set still replaces an element. Each inner list is ordered
   * by size, not by id: in the men's letter list 458 "XXL" is followed by 3217 "XXXL" and then 501
   * "3XL", and in the half-step lists 455 "11 1/2" precedes 454 "12". The men's letter list keeps
   * "XXXL" and "3XL" as separate entries, and the women's whole-number list keeps both "0" (5261)
   * and "SIZE0" (3338).
   */
  public static final List<SizeChart> sizeGroups = asList(
      new SizeChart(1, "MENS", "Men's",

          asList(
              new SizeOption(410, "S"),
              new SizeOption(411, "M"),
              new SizeOption(412, "L"),
              new SizeOption(413, "XL"),
              new SizeOption(458, "XXL"),
              new SizeOption(3217, "XXXL"),
              new SizeOption(501, "3XL"),
              new SizeOption(502, "4XL"),
              new SizeOption(506, "5XL")
          ),

          asList(
              new SizeOption(424, "26"),
              new SizeOption(425, "27"),
              new SizeOption(426, "28"),
              new SizeOption(414, "29"),
              new SizeOption(415, "30"),
              new SizeOption(416, "31"),
              new SizeOption(417, "32"),
              new SizeOption(418, "33"),
              new SizeOption(419, "34"),
              new SizeOption(431, "35"),
              new SizeOption(420, "36"),
              new SizeOption(432, "37"),
              new SizeOption(433, "38"),
              new SizeOption(487, "39"),
              new SizeOption(466, "40"),
              new SizeOption(488, "41"),
              new SizeOption(467, "42"),
              new SizeOption(489, "43"),
              new SizeOption(468, "44"),
              new SizeOption(490, "45"),
              new SizeOption(469, "46"),
              new SizeOption(491, "47"),
              new SizeOption(470, "48")
          ),

          asList(
              new SizeOption(443, "7"),
              new SizeOption(444, "7 1/2"),
              new SizeOption(445, "8"),
              new SizeOption(446, "8 1/2"),
              new SizeOption(447, "9"),
              new SizeOption(448, "9 1/2"),
              new SizeOption(449, "10"),
              new SizeOption(450, "10 1/2"),
              new SizeOption(453, "11"),
              new SizeOption(455, "11 1/2"),
              new SizeOption(454, "12"),
              new SizeOption(494, "12 1/2"),
              new SizeOption(459, "13"),
              new SizeOption(460, "13 1/2"),
              new SizeOption(493, "14"))),

      new SizeChart(2, "WOMENS", "Women's", asList(
          new SizeOption(457, "XXS"),
          new SizeOption(423, "XS"),
          new SizeOption(410, "S"),
          new SizeOption(411, "M"),
          new SizeOption(412, "L"),
          new SizeOption(413, "XL")),
          asList(
              new SizeOption(3537, "00"),
              new SizeOption(5261, "0"),
              new SizeOption(3338, "SIZE0"),
              new SizeOption(495, "1"),
              new SizeOption(496, "2"),
              new SizeOption(435, "3"),
              new SizeOption(437, "4"),
              new SizeOption(439, "5"),
              new SizeOption(441, "6"),
              new SizeOption(443, "7"),
              new SizeOption(445, "8"),
              new SizeOption(447, "9"),
              new SizeOption(449, "10"),
              new SizeOption(453, "11"),
              new SizeOption(454, "12"),
              new SizeOption(459, "13")
          ),
          asList(
              new SizeOption(437, "4"),
              new SizeOption(438, "4 1/2"),
              new SizeOption(439, "5"),
              new SizeOption(440, "5 1/2"),
              new SizeOption(441, "6"),
              new SizeOption(442, "6 1/2"),
              new SizeOption(443, "7"),
              new SizeOption(444, "7 1/2"),
              new SizeOption(445, "8"),
              new SizeOption(446, "8 1/2"),
              new SizeOption(447, "9"),
              new SizeOption(448, "9 1/2"),
              new SizeOption(449, "10"),
              new SizeOption(450, "10 1/2"),
              new SizeOption(453, "11"),
              new SizeOption(455, "11 1/2"),
              new SizeOption(454, "12"),
              new SizeOption(494, "12 1/2"),
              new SizeOption(459, "13")
          )),

      new SizeChart(3, "YOUTH", "Youth",

          asList(
              new SizeOption(423, "XS"),
              new SizeOption(410, "S"),
              new SizeOption(411, "M"),
              new SizeOption(412, "L"),
              new SizeOption(413, "XL")
          ),

          asList(
              new SizeOption(427, "22"),
              new SizeOption(428, "23"),
              new SizeOption(429, "24"),
              new SizeOption(430, "25"),
              new SizeOption(424, "26"),
              new SizeOption(425, "27"),
              new SizeOption(426, "28"),
              new SizeOption(414, "29"),
              new SizeOption(415, "30")
          ),

          asList(
              new SizeOption(435, "3"),
              new SizeOption(436, "3 1/2"),
              new SizeOption(437, "4"),
              new SizeOption(438, "4 1/2"),
              new SizeOption(439, "5"),
              new SizeOption(440, "5 1/2"),
              new SizeOption(441, "6"),
              new SizeOption(442, "6 1/2"),
              new SizeOption(443, "7"),
              new SizeOption(444, "7 1/2"),
              new SizeOption(445, "8"),
              new SizeOption(446, "8 1/2")
          ))

  );
}
