package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.CoreConstants;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Declares no instance state and every member is static, so the class is used only through its
 * static methods; class initialization runs the STRINGS filler before any of them can execute.
 */
public class LocaleUtils implements CoreConstants {

   /**
    * Lookup table read by fixed positions from 0 to 1330 throughout the class; its length of 1331
    * is exactly one past the highest index read, so shrinking it or renumbering a slot breaks
    * every method that names that index.
    */
   private static final String[] STRINGS= new String[ 1331 ];
   static {
      // Runs during class initialization, before any static method of the class can execute,
      // filling each slot in index order. Slot 0 is the row separator that buildLanguageList
      // inserts between table rows.
      STRINGS[0]= xorDecode( toCharArrayFixed( "" ) );
      // Slots 1 to 49 are the keys passed to MessageResources.getMessage by getLanguageLabel;
      // which key a language gets is decided by the case in that method, not by the slot order
      // here.
      STRINGS[1]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[2]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[3]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[4]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[5]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[6]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[7]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[8]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[9]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[10]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[11]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[12]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[13]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[14]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[15]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[16]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[17]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[18]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[19]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[20]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[21]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[22]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[23]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[24]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[25]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[26]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[27]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[28]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[29]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[30]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[31]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[32]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[33]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[34]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[35]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[36]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[37]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[38]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[39]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[40]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[41]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[42]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[43]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[44]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[45]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[46]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[47]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[48]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[49]= xorDecode( toCharArrayFixed( "" ) );
      // From slot 50 upward, entries are read as cells of getLanguageTable and getUsLanguageTable
      // and as the country argument of the Locale objects built in getLocale; several slots serve
      // both, for example 75, 454 and 1024, so changing one affects a table cell and a Locale at
      // once.
      STRINGS[50]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[51]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[52]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[53]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[54]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[55]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[56]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[57]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[58]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[59]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[60]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[61]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[62]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[63]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[64]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[65]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[66]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[67]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[68]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[69]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[70]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[71]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[72]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[73]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[74]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[75]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[76]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[77]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[78]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[79]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[80]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[81]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[82]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[83]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[84]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[85]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[86]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[87]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[88]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[89]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[90]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[91]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[92]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[93]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[94]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[95]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[96]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[97]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[98]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[99]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[100]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[101]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[102]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[103]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[104]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[105]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[106]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[107]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[108]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[109]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[110]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[111]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[112]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[113]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[114]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[115]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[116]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[117]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[118]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[119]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[120]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[121]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[122]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[123]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[124]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[125]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[126]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[127]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[128]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[129]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[130]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[131]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[132]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[133]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[134]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[135]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[136]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[137]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[138]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[139]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[140]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[141]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[142]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[143]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[144]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[145]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[146]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[147]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[148]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[149]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[150]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[151]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[152]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[153]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[154]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[155]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[156]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[157]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[158]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[159]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[160]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[161]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[162]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[163]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[164]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[165]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[166]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[167]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[168]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[169]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[170]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[171]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[172]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[173]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[174]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[175]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[176]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[177]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[178]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[179]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[180]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[181]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[182]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[183]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[184]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[185]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[186]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[187]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[188]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[189]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[190]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[191]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[192]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[193]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[194]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[195]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[196]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[197]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[198]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[199]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[200]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[201]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[202]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[203]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[204]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[205]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[206]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[207]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[208]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[209]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[210]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[211]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[212]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[213]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[214]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[215]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[216]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[217]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[218]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[219]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[220]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[221]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[222]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[223]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[224]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[225]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[226]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[227]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[228]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[229]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[230]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[231]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[232]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[233]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[234]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[235]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[236]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[237]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[238]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[239]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[240]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[241]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[242]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[243]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[244]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[245]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[246]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[247]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[248]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[249]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[250]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[251]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[252]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[253]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[254]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[255]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[256]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[257]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[258]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[259]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[260]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[261]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[262]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[263]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[264]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[265]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[266]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[267]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[268]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[269]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[270]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[271]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[272]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[273]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[274]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[275]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[276]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[277]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[278]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[279]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[280]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[281]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[282]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[283]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[284]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[285]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[286]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[287]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[288]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[289]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[290]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[291]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[292]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[293]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[294]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[295]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[296]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[297]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[298]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[299]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[300]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[301]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[302]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[303]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[304]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[305]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[306]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[307]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[308]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[309]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[310]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[311]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[312]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[313]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[314]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[315]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[316]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[317]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[318]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[319]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[320]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[321]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[322]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[323]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[324]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[325]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[326]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[327]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[328]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[329]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[330]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[331]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[332]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[333]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[334]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[335]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[336]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[337]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[338]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[339]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[340]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[341]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[342]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[343]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[344]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[345]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[346]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[347]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[348]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[349]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[350]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[351]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[352]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[353]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[354]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[355]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[356]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[357]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[358]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[359]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[360]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[361]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[362]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[363]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[364]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[365]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[366]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[367]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[368]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[369]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[370]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[371]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[372]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[373]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[374]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[375]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[376]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[377]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[378]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[379]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[380]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[381]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[382]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[383]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[384]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[385]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[386]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[387]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[388]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[389]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[390]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[391]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[392]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[393]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[394]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[395]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[396]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[397]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[398]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[399]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[400]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[401]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[402]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[403]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[404]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[405]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[406]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[407]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[408]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[409]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[410]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[411]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[412]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[413]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[414]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[415]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[416]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[417]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[418]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[419]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[420]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[421]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[422]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[423]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[424]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[425]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[426]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[427]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[428]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[429]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[430]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[431]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[432]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[433]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[434]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[435]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[436]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[437]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[438]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[439]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[440]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[441]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[442]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[443]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[444]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[445]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[446]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[447]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[448]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[449]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[450]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[451]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[452]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[453]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[454]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[455]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[456]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[457]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[458]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[459]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[460]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[461]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[462]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[463]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[464]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[465]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[466]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[467]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[468]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[469]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[470]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[471]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[472]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[473]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[474]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[475]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[476]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[477]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[478]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[479]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[480]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[481]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[482]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[483]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[484]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[485]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[486]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[487]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[488]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[489]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[490]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[491]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[492]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[493]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[494]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[495]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[496]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[497]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[498]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[499]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[500]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[501]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[502]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[503]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[504]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[505]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[506]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[507]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[508]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[509]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[510]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[511]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[512]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[513]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[514]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[515]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[516]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[517]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[518]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[519]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[520]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[521]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[522]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[523]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[524]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[525]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[526]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[527]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[528]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[529]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[530]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[531]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[532]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[533]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[534]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[535]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[536]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[537]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[538]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[539]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[540]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[541]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[542]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[543]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[544]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[545]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[546]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[547]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[548]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[549]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[550]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[551]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[552]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[553]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[554]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[555]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[556]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[557]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[558]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[559]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[560]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[561]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[562]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[563]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[564]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[565]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[566]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[567]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[568]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[569]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[570]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[571]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[572]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[573]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[574]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[575]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[576]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[577]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[578]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[579]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[580]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[581]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[582]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[583]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[584]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[585]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[586]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[587]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[588]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[589]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[590]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[591]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[592]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[593]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[594]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[595]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[596]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[597]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[598]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[599]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[600]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[601]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[602]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[603]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[604]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[605]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[606]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[607]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[608]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[609]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[610]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[611]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[612]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[613]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[614]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[615]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[616]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[617]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[618]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[619]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[620]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[621]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[622]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[623]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[624]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[625]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[626]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[627]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[628]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[629]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[630]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[631]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[632]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[633]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[634]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[635]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[636]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[637]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[638]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[639]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[640]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[641]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[642]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[643]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[644]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[645]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[646]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[647]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[648]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[649]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[650]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[651]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[652]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[653]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[654]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[655]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[656]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[657]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[658]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[659]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[660]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[661]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[662]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[663]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[664]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[665]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[666]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[667]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[668]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[669]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[670]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[671]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[672]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[673]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[674]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[675]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[676]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[677]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[678]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[679]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[680]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[681]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[682]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[683]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[684]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[685]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[686]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[687]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[688]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[689]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[690]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[691]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[692]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[693]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[694]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[695]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[696]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[697]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[698]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[699]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[700]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[701]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[702]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[703]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[704]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[705]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[706]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[707]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[708]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[709]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[710]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[711]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[712]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[713]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[714]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[715]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[716]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[717]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[718]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[719]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[720]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[721]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[722]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[723]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[724]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[725]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[726]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[727]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[728]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[729]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[730]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[731]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[732]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[733]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[734]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[735]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[736]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[737]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[738]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[739]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[740]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[741]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[742]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[743]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[744]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[745]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[746]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[747]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[748]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[749]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[750]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[751]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[752]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[753]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[754]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[755]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[756]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[757]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[758]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[759]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[760]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[761]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[762]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[763]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[764]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[765]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[766]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[767]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[768]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[769]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[770]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[771]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[772]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[773]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[774]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[775]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[776]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[777]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[778]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[779]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[780]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[781]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[782]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[783]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[784]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[785]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[786]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[787]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[788]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[789]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[790]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[791]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[792]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[793]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[794]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[795]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[796]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[797]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[798]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[799]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[800]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[801]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[802]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[803]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[804]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[805]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[806]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[807]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[808]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[809]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[810]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[811]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[812]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[813]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[814]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[815]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[816]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[817]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[818]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[819]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[820]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[821]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[822]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[823]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[824]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[825]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[826]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[827]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[828]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[829]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[830]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[831]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[832]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[833]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[834]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[835]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[836]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[837]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[838]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[839]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[840]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[841]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[842]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[843]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[844]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[845]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[846]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[847]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[848]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[849]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[850]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[851]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[852]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[853]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[854]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[855]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[856]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[857]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[858]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[859]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[860]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[861]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[862]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[863]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[864]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[865]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[866]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[867]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[868]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[869]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[870]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[871]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[872]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[873]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[874]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[875]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[876]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[877]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[878]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[879]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[880]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[881]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[882]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[883]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[884]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[885]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[886]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[887]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[888]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[889]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[890]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[891]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[892]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[893]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[894]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[895]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[896]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[897]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[898]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[899]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[900]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[901]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[902]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[903]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[904]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[905]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[906]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[907]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[908]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[909]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[910]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[911]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[912]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[913]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[914]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[915]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[916]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[917]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[918]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[919]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[920]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[921]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[922]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[923]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[924]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[925]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[926]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[927]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[928]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[929]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[930]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[931]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[932]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[933]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[934]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[935]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[936]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[937]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[938]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[939]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[940]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[941]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[942]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[943]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[944]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[945]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[946]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[947]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[948]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[949]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[950]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[951]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[952]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[953]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[954]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[955]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[956]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[957]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[958]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[959]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[960]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[961]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[962]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[963]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[964]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[965]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[966]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[967]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[968]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[969]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[970]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[971]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[972]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[973]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[974]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[975]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[976]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[977]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[978]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[979]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[980]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[981]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[982]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[983]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[984]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[985]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[986]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[987]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[988]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[989]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[990]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[991]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[992]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[993]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[994]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[995]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[996]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[997]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[998]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[999]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1000]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1001]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1002]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1003]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1004]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1005]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1006]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1007]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1008]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1009]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1010]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1011]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1012]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1013]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1014]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1015]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1016]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1017]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1018]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1019]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1020]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1021]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1022]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1023]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1024]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1025]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1026]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1027]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1028]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1029]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1030]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1031]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1032]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1033]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1034]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1035]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1036]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1037]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1038]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1039]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1040]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1041]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1042]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1043]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1044]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1045]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1046]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1047]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1048]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1049]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1050]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1051]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1052]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1053]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1054]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1055]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1056]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1057]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1058]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1059]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1060]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1061]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1062]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1063]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1064]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1065]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1066]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1067]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1068]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1069]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1070]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1071]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1072]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1073]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1074]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1075]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1076]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1077]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1078]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1079]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1080]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1081]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1082]= xorDecode( toCharArrayFixed( "" ) );
      // Slots 1083 to 1097 are the fifteen charset names shared by charsetNameToCodePage and
      // getCharsetNameForCodePage; both methods pair each of these slots with the same code page
      // number, so an edit here changes both directions of the mapping.
      STRINGS[1083]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1084]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1085]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1086]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1087]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1088]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1089]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1090]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1091]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1092]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1093]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1094]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1095]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1096]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1097]= xorDecode( toCharArrayFixed( "" ) );
      // Slots 1098 to 1274 appear mostly in the first column of getLanguageTable rows.
      STRINGS[1098]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1099]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1100]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1101]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1102]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1103]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1104]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1105]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1106]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1107]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1108]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1109]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1110]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1111]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1112]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1113]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1114]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1115]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1116]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1117]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1118]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1119]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1120]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1121]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1122]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1123]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1124]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1125]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1126]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1127]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1128]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1129]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1130]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1131]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1132]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1133]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1134]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1135]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1136]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1137]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1138]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1139]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1140]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1141]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1142]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1143]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1144]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1145]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1146]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1147]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1148]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1149]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1150]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1151]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1152]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1153]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1154]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1155]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1156]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1157]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1158]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1159]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1160]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1161]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1162]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1163]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1164]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1165]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1166]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1167]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1168]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1169]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1170]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1171]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1172]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1173]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1174]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1175]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1176]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1177]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1178]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1179]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1180]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1181]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1182]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1183]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1184]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1185]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1186]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1187]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1188]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1189]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1190]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1191]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1192]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1193]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1194]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1195]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1196]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1197]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1198]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1199]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1200]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1201]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1202]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1203]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1204]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1205]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1206]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1207]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1208]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1209]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1210]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1211]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1212]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1213]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1214]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1215]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1216]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1217]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1218]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1219]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1220]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1221]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1222]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1223]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1224]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1225]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1226]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1227]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1228]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1229]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1230]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1231]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1232]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1233]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1234]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1235]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1236]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1237]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1238]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1239]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1240]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1241]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1242]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1243]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1244]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1245]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1246]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1247]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1248]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1249]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1250]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1251]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1252]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1253]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1254]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1255]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1256]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1257]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1258]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1259]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1260]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1261]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1262]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1263]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1264]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1265]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1266]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1267]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1268]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1269]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1270]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1271]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1272]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1273]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1274]= xorDecode( toCharArrayFixed( "" ) );
      // Slots 1275 to 1286, apart from 1277, are the charset names getCharsetName chooses from by
      // internal code page; 1277 is the message it logs when the code page is not recognised.
      STRINGS[1275]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1276]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1277]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1278]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1279]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1280]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1281]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1282]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1283]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1284]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1285]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1286]= xorDecode( toCharArrayFixed( "" ) );
      // Slots 1287 to 1330 are read mainly as the language argument of getLocale's Locale
      // constructors and as the language codes getLanguageId compares against; for most ids the
      // branch in getLanguageId uses the same slot as the matching case in getLocale, so the two
      // methods must be edited together.
      STRINGS[1287]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1288]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1289]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1290]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1291]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1292]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1293]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1294]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1295]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1296]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1297]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1298]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1299]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1300]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1301]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1302]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1303]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1304]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1305]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1306]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1307]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1308]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1309]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1310]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1311]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1312]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1313]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1314]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1315]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1316]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1317]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1318]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1319]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1320]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1321]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1322]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1323]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1324]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1325]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1326]= xorDecode( toCharArrayFixed( "" ) );
      // Country argument of the default-variant Locale that getLocale builds for id 26.
      STRINGS[1327]= xorDecode( toCharArrayFixed( "" ) );
      // Prefix that getLocale logs, with the unrecognised id appended, before falling back to
      // Locale.UK.
      STRINGS[1328]= xorDecode( toCharArrayFixed( "" ) );
      STRINGS[1329]= xorDecode( toCharArrayFixed( "" ) );
      // Language argument of the Locale that getLocale builds for id 9 with variant 3 or 6.
      STRINGS[1330]= xorDecode( toCharArrayFixed( "" ) );
   }

/**
 * Retourne l'identifiant de langue du framework correspondant à l'identifiant transmis.
 *
 * @param n l'identifiant à convertir.
 * @return int
 */
   public final static int remapLanguageIndex( final int n ) {
      // Maps an incoming index from 1 to 50 onto the framework language id read by getLocale,
      // getLanguageLabel and toInternalLocaleId; every non-zero result is a case getLocale
      // handles. The mapping is many-to-one and carries no variant, so for example inputs 2, 3, 4
      // and 30 all give 9, which getLocale(9, 0) turns into Locale.UK.
      switch( n ) {
         case 1:
            // Input 1 gives 7, which getLocale turns into Locale.GERMAN and toInternalLocaleId
            // into 1.
            return 7;
         case 2:
         // Four inputs share 9; any distinction between them must travel separately as the variant
         // that getLocale and toInternalLocaleId read.
         case 3:
         case 4:
         case 30:
            return 9;
         // Inputs 5 and 9 both yield 12, so the caller cannot tell them apart afterwards; Canadian
         // French is only reachable by also passing variant 3 to getLocale.
         case 5:
            return 12;
         case 6:
            return 6;
         case 7:
            return 10;
         case 8:
            return 11;
         case 9:
            return 12;
         case 10:
            return 15;
         case 11:
            return 16;
         case 12:
            return 19;
         case 13:
            return 20;
         // 14 and 15 share framework id 22; getLocale then chooses between its two locales for 22
         // only through the variant argument.
         case 14:
            return 22;
         case 15:
            return 22;
         case 16:
            return 25;
         case 17:
            return 29;
         case 18:
            return 5;
         case 19:
            return 1;
         // 20, 25 and 36 all give 26, whose variants 2 and 3 select a different language slot in
         // getLocale than the default variant does.
         case 20:
            return 26;
         case 21:
            return 2;
         // 22 and 23 both give 4; getLocale picks traditional or simplified Chinese from the
         // variant, with 1 selecting traditional.
         case 22:
            return 4;
         case 23:
            return 4;
         case 24:
            return 18;
         case 25:
            return 26;
         case 26:
            return 37;
         case 27:
            return 8;
         case 28:
            return 13;
         case 29:
            return 14;
         case 31:
            return 17;
         case 32:
            return 38;
         case 33:
            return 39;
         case 34:
            return 21;
         case 35:
            return 24;
         case 36:
            return 26;
         case 37:
            return 27;
         case 38:
            return 36;
         case 39:
            return 30;
         case 40:
            return 31;
         case 41:
            return 42;
         case 42:
            return 54;
         case 43:
            return 69;
         case 44:
            return 35;
         // Input 45 gives 3, which getLocale builds from language slot 1306 and country slot 75,
         // the same country slot used for id 10.
         case 45:
            return 3;
         case 46:
            return 33;
         case 47:
            return 47;
         case 48:
            return 70;
         case 49:
            return 89;
         case 50:
            return 57;
         // Inputs outside 1 to 50, including 0 and negatives, give 0. No method here has a case
         // for 0: getLocale logs it and returns Locale.UK, getLanguageLabel returns an empty
         // string, toInternalLocaleId returns 0 and getCodePageFromId returns code page 0.
         default:
            return 0;
      }
   }

   /**
    * Retourne l'ID d'un codepage à partir du nom de son charset.
    *
    * @return l'identifiant de codepage.
    */
   public final static int charsetNameToCodePage( final String str ) {
      // Tests str against fifteen charset-name slots in sequence, ignoring case, and returns the
      // code page paired with the first match, so if two slots were equal ignoring case the
      // earlier test would shadow the later one. These pairs are the exact inverse of
      // getCharsetNameForCodePage, so getCharsetNameForCodePage(charsetNameToCodePage(name)) gives
      // back the slot text for any of those names. A name matching none gives 127, which
      // getCharsetNameForCodePage answers with the JVM default charset. A null str throws
      // NullPointerException on the first test.
      return str.equalsIgnoreCase( STRINGS[1088] ) ? 0 :
            str.equalsIgnoreCase( STRINGS[1092] ) ? 178 :
                  str.equalsIgnoreCase( STRINGS[1083] ) ? 186 :
                        str.equalsIgnoreCase( STRINGS[1086] ) ? 134 :
                              str.equalsIgnoreCase( STRINGS[1097] ) ? 136 :
                                    str.equalsIgnoreCase( STRINGS[1096] ) ? 129 :
                                          str.equalsIgnoreCase( STRINGS[1084] ) ? 238 :
                                                str.equalsIgnoreCase( STRINGS[1095] ) ? 161 :
                                                      str.equalsIgnoreCase( STRINGS[1091] ) ? 177 :
                                                            str.equalsIgnoreCase( STRINGS[1094] ) ? 128 :
                                                                  str.equalsIgnoreCase( STRINGS[1087] ) ? 65001 :
                                                                        str.equalsIgnoreCase( STRINGS[1089] ) ? 204 :
                                                                              str.equalsIgnoreCase( STRINGS[1085] ) ? 222 :
                                                                                    str.equalsIgnoreCase( STRINGS[1093] ) ? 162 :
                                                                                          str.equalsIgnoreCase( STRINGS[1090] ) ? 163 : 127;
   }

   /**
    * Retourne l'identifiant interne de la locale transmise.
    */
   public static int getLocaleCodePage( final Locale locale ) {
      // The result is an internal locale id from toInternalLocaleId, reached by turning the Locale
      // into a framework language id with getLanguageId and passing variant 0, so only
      // default-variant ids come out. Example: Locale.US gives language 9, and variant 0 takes the
      // default branch, returning 3, the same as Locale.UK; Locale.CANADA_FRENCH gives 12 and then
      // 5, not 9. An unrecognised locale gives -1 and then 0.
      return toInternalLocaleId( getLanguageId( locale ), 0 );
   }
   /**
    * Retourne le nom du charset associé au codepage transmis.
    *
    * @param nCodePageInterne l'identifiant de codepage interne (framework).
    * @param sParDefaut       le nom retourné si aucun charset supporté n'est trouvé.
    * @return le nom du charset.
    */
   public final static String getCharsetName( final int nCodePageInterne, final String sParDefaut ) {
      // Starts empty so that both case 1 and the unrecognised path reach the fallback test below
      // with nothing chosen.
      String sRet = "";
      switch( nCodePageInterne ) {
         // Code page 1 maps to no name, so it resolves to sParDefaut like an unknown code page,
         // but without the error log.
         case 1:
            sRet = "";
            break;
         // Cases 2 to 14, except 4 and 5, each choose one of slots 1275 to 1286; 4 and 5 have no
         // case and are logged as unrecognised by the default branch.
         case 2:
            sRet = STRINGS[1279];
            break;
         case 3:
            sRet = STRINGS[1275];
            break;
         case 6:
            sRet = STRINGS[1281];
            break;
         case 7:
            sRet = STRINGS[1282];
            break;
         case 8:
            sRet = STRINGS[1276];
            break;
         case 9:
            sRet = STRINGS[1283];
            break;
         case 10:
            sRet = STRINGS[1285];
            break;
         case 11:
            sRet = STRINGS[1286];
            break;
         case 12:
            sRet = STRINGS[1278];
            break;
         case 13:
            sRet = STRINGS[1284];
            break;
         case 14:
            sRet = STRINGS[1280];
            break;
         // Any other code page, including 0, 4, 5 and negatives, is logged through DebugLog.erreur
         // before the fallback is applied; the method still returns normally rather than failing.
         default:
            // Codepage interne non reconnu
            DebugLog.erreur( STRINGS[1277] );
            break;
      }
      // The candidate is kept only if the running JVM supports a charset by that name, so a name
      // accepted on one platform may still fall back to sParDefaut on another. sParDefaut itself
      // is returned without any check, so a null or unsupported default passes straight through to
      // the caller.
      if( sRet.equals( "" ) || ( !Charset.isSupported( sRet ) ) ) {
         sRet = sParDefaut;
      }
      return sRet;
   }

   /**
    * Retourne l'objet Locale associé au langage transmis. Locale.UK est retourné si le langage n'est pas reconnu.
    *
    * @param nLanguageIdFW l'identifiant de langage du framework.
    * @param nLocaleId     la variante de la langue.
    * @return l'objet Locale.
    */
   public static Locale getLocale( final int nLanguageIdFW, final int nLocaleId ) {
      // Switches on the framework language id; the cases with an inner switch on nLocaleId (4, 9,
      // 12, 22 and 26) are the same ones where toInternalLocaleId and getLanguageLabel read the
      // variant, and the variant values they test are the same.
      Locale locale;
      switch( nLanguageIdFW ) {
         case 1:
            // Built from a language slot and a country slot; language slot 1322 is also what
            // getLanguageId compares in order to return 1, so editing one side without the other
            // breaks the reverse lookup.
            locale = new Locale( STRINGS[1322], STRINGS[454] );
            break;
         case 2:
            locale = new Locale( STRINGS[1311], STRINGS[552] );
            break;
         case 3:
            locale = new Locale( STRINGS[1306], STRINGS[75] );
            break;
         case 4:
            // Variant 1 selects Locale.TRADITIONAL_CHINESE; every other value, including 0, gives
            // Locale.SIMPLIFIED_CHINESE.
            switch( nLocaleId ) {
               case 1:
                  locale = Locale.TRADITIONAL_CHINESE;
                  break; // Chinois traditionnel
               default:
                  locale = Locale.SIMPLIFIED_CHINESE;
                  break; // Chinois simplifié
            }
            break;
         case 5:
            locale = new Locale( STRINGS[1309], STRINGS[512] );
            break;
         case 6:
            locale = new Locale( STRINGS[1313], STRINGS[836] );
            break;
         case 7:
            // This predefined constant carries only the language, with no country; getLanguageId
            // accepts both Locale.GERMAN and Locale.GERMANY when mapping back to 7.
            locale = Locale.GERMAN;
            break; // allemand
         case 8:
            locale = new Locale( STRINGS[1326], STRINGS[606] );
            break;
         case 9:
            // Variant 1 gives Locale.US, variants 3 and 6 give the same Locale built from slots
            // 1330 and 902, and anything else, 0 included, gives Locale.UK. toInternalLocaleId
            // maps variants 3 and 6 to different ids, 4 and 30, so only the variant number keeps
            // them apart.
            switch( nLocaleId ) {
               case 1:
                  locale = Locale.US;
                  break; // Anglais US
               case 3:
                  locale = new Locale( STRINGS[1330], STRINGS[902] );
                  break;
               case 6:
                  locale = new Locale( STRINGS[1330], STRINGS[902] );
                  break;
               default:
                  locale = Locale.UK;
                  break; // Anglais UK
            }
            break;
         case 10:
            locale = new Locale( STRINGS[1324], STRINGS[75] );
            break;
         case 11:
            locale = new Locale( STRINGS[1296], STRINGS[935] );
            break;
         case 12:
            // Only variant 3 gives Locale.CANADA_FRENCH; getLanguageId maps both French locales
            // back to 12, so the variant is not recovered from the Locale.
            switch( nLocaleId ) {
               case 3:
                  locale = Locale.CANADA_FRENCH;
                  break; // Français canadien
               default:
                  locale = Locale.FRENCH;
                  break; // Français
            }
            break;
         case 13:
            locale = new Locale( STRINGS[1325], STRINGS[474] );
            break;
         case 14:
            locale = new Locale( STRINGS[1289], STRINGS[398] );
            break;
         case 15:
            locale = new Locale( STRINGS[1303], STRINGS[818] );
            break;
         case 16:
            locale = Locale.ITALIAN;
            break; // italien
         case 17:
            locale = Locale.JAPANESE;
            break; // japonais
         case 18:
            locale = Locale.KOREAN;
            break; // coréen
         case 19:
            locale = new Locale( STRINGS[1295], STRINGS[894] );
            break;
         case 20:
            locale = new Locale( STRINGS[1297], STRINGS[766] );
            break;
         case 21:
            locale = new Locale( STRINGS[1316], STRINGS[478] );
            break;
         case 22:
            // Both branches use language slot 1287 and differ only in the country slot, 404 for
            // variant 1 and 813 for any other variant.
            switch( nLocaleId ) {
               case 1:
                  locale = new Locale( STRINGS[1287], STRINGS[404] );
                  break;
               default:
                  locale = new Locale( STRINGS[1287], STRINGS[813] );
                  break;
            }
            break;
         case 24:
            locale = new Locale( STRINGS[1288], STRINGS[151] );
            break;
         case 25:
            locale = new Locale( STRINGS[1305], STRINGS[169] );
            break;
         case 26:
            // Variants 2 and 3 switch to language slot 1315 with country 597; other variants use
            // language 1298 with country 1327. getLanguageId returns 26 for either language slot.
            switch( nLocaleId ) {
               case 2:
                  locale = new Locale( STRINGS[1315], STRINGS[597] );
                  break;
               case 3:
                  locale = new Locale( STRINGS[1315], STRINGS[597] );
                  break;
               default:
                  locale = new Locale( STRINGS[1298], STRINGS[1327] );
                  break;
            }
            break;
         case 27:
            locale = new Locale( STRINGS[1307], STRINGS[186] );
            break;
         case 28:
            locale = new Locale( STRINGS[1320], STRINGS[480] );
            break;
         case 29:
            locale = new Locale( STRINGS[1310], STRINGS[828] );
            break;
         case 30:
            locale = new Locale( STRINGS[1304], STRINGS[900] );
            break;
         case 31:
            locale = new Locale( STRINGS[1319], STRINGS[289] );
            break;
         case 33:
            locale = new Locale( STRINGS[1317], STRINGS[258] );
            break;
         case 34:
            locale = new Locale( STRINGS[1329], STRINGS[880] );
            break;
         case 35:
            locale = new Locale( STRINGS[1314], STRINGS[430] );
            break;
         case 36:
            locale = new Locale( STRINGS[1301], STRINGS[110] );
            break;
         case 37:
            locale = new Locale( STRINGS[1308], STRINGS[142] );
            break;
         case 38:
            locale = new Locale( STRINGS[1299], STRINGS[764] );
            break;
         case 39:
            locale = new Locale( STRINGS[1321], STRINGS[92] );
            break;
         case 42:
            locale = new Locale( STRINGS[1291], STRINGS[567] );
            break;
         case 43:
            locale = new Locale( STRINGS[1323], STRINGS[242] );
            break;
         case 47:
            locale = new Locale( STRINGS[1312], STRINGS[923] );
            break;
         case 54:
            locale = new Locale( STRINGS[1293], STRINGS[1024] );
            break;
         case 55:
            locale = new Locale( STRINGS[1290], STRINGS[445] );
            break;
         case 57:
            locale = new Locale( STRINGS[1292], STRINGS[467] );
            break;
         case 67:
            locale = new Locale( STRINGS[1302], STRINGS[584] );
            break;
         case 69:
            locale = new Locale( STRINGS[1318], STRINGS[670] );
            break;
         case 70:
            locale = new Locale( STRINGS[1294], STRINGS[438] );
            break;
         case 89:
            locale = new Locale( STRINGS[1322], STRINGS[546] );
            break;
         // Ids with no case, such as 0, 23, 32 or 40, are logged with the id appended to slot 1328
         // and answered with Locale.UK, so callers receive a usable Locale but cannot detect the
         // miss from the result alone.
         default:
            DebugLog.erreur( STRINGS[1328] + nLanguageIdFW );
            locale = Locale.UK; // par défaut=Anglais UK
            break;
      }
      return locale;
   }

   /**
    * Retourne la table des langues.
    */
   public final static String[][] getLanguageTable() {
      // Builds a fresh array on every call, so a caller may modify the result without affecting
      // later calls. Each row has five cells that buildLanguageList reads as columns 0 to 4; many
      // rows end in an empty string, and several reuse slot 83, 100, 819 or 873 in the fifth
      // column. Rows come in a different order from getUsLanguageTable and some first-column cells
      // differ, so a row index is not a stable key across the two tables.
      return new String[][]{ { STRINGS[931], STRINGS[204], STRINGS[746], STRINGS[917], "" },
            { STRINGS[1214], STRINGS[1024], STRINGS[153], STRINGS[692], STRINGS[202] },
            { STRINGS[1191], STRINGS[117], STRINGS[350], STRINGS[581], "" },
            { STRINGS[1190], STRINGS[480], STRINGS[1019], STRINGS[1003], "" },
            { STRINGS[1181], STRINGS[339], STRINGS[765], STRINGS[453], STRINGS[83] },
            { STRINGS[1145], STRINGS[603], STRINGS[1053], STRINGS[767], "" },
            { STRINGS[1121], STRINGS[1077], STRINGS[394], STRINGS[973], STRINGS[904] },
            { STRINGS[139], STRINGS[380], STRINGS[755], STRINGS[689], STRINGS[873] },
            { STRINGS[539], STRINGS[502], STRINGS[88], STRINGS[879], "" },
            { STRINGS[1106], STRINGS[1049], STRINGS[639], STRINGS[711], "" },
            { STRINGS[1164], STRINGS[190], STRINGS[55], STRINGS[990], "" },
            { STRINGS[1236], STRINGS[454], STRINGS[483], STRINGS[604], STRINGS[83] },
            { STRINGS[1178], STRINGS[675], STRINGS[886], STRINGS[868], "" },
            { STRINGS[1118], STRINGS[242], STRINGS[922], STRINGS[57], "" },
            { STRINGS[418], STRINGS[138], STRINGS[53], STRINGS[1005], STRINGS[100] },
            { STRINGS[1228], STRINGS[902], STRINGS[421], STRINGS[263], "" },
            { STRINGS[1196], STRINGS[360], STRINGS[557], STRINGS[243], "" },
            { STRINGS[1139], STRINGS[599], STRINGS[374], STRINGS[216], "" },
            { STRINGS[966], STRINGS[465], STRINGS[854], STRINGS[345], "" },
            { STRINGS[1183], STRINGS[223], STRINGS[550], STRINGS[885], STRINGS[83] },
            { STRINGS[361], STRINGS[670], STRINGS[964], STRINGS[831], STRINGS[798] },
            { STRINGS[1215], STRINGS[146], STRINGS[496], STRINGS[562], "" },
            { STRINGS[1157], STRINGS[114], STRINGS[222], STRINGS[476], "" },
            { STRINGS[698], STRINGS[1038], STRINGS[69], STRINGS[702], "" },
            { STRINGS[1204], STRINGS[164], STRINGS[265], STRINGS[133], "" },
            { STRINGS[1238], STRINGS[1021], STRINGS[748], STRINGS[615], "" },
            { STRINGS[1188], STRINGS[560], STRINGS[565], STRINGS[259], "" },
            { STRINGS[1240], STRINGS[945], STRINGS[582], STRINGS[777], STRINGS[100] },
            { STRINGS[1213], STRINGS[312], STRINGS[926], STRINGS[697], STRINGS[486] },
            { STRINGS[568], STRINGS[984], STRINGS[967], STRINGS[587], "" },
            { STRINGS[1200], STRINGS[165], STRINGS[159], STRINGS[745], STRINGS[228] },
            { STRINGS[1158], STRINGS[884], STRINGS[494], STRINGS[887], "" },
            { STRINGS[1202], STRINGS[404], STRINGS[747], STRINGS[334], STRINGS[376] },
            { STRINGS[1274], STRINGS[552], STRINGS[547], STRINGS[1016], STRINGS[282] },
            { STRINGS[1232], STRINGS[779], STRINGS[997], STRINGS[959], "" },
            { STRINGS[739], STRINGS[720], STRINGS[870], STRINGS[673], "" },
            { STRINGS[1125], STRINGS[430], STRINGS[364], STRINGS[592], STRINGS[285] },
            { STRINGS[1205], STRINGS[101], STRINGS[335], STRINGS[1007], "" },
            { STRINGS[695], STRINGS[1043], STRINGS[344], STRINGS[805], STRINGS[873] },
            { STRINGS[1206], STRINGS[781], STRINGS[317], STRINGS[66], "" },
            { STRINGS[1162], STRINGS[869], STRINGS[60], STRINGS[995], "" },
            { STRINGS[644], STRINGS[572], STRINGS[839], STRINGS[1006], "" },
            { STRINGS[1243], STRINGS[470], STRINGS[296], STRINGS[545], "" },
            { STRINGS[1226], STRINGS[896], STRINGS[700], STRINGS[504], "" },
            { STRINGS[1208], STRINGS[933], STRINGS[58], STRINGS[536], STRINGS[819] },
            { STRINGS[1149], STRINGS[469], STRINGS[852], STRINGS[59], "" },
            { STRINGS[1163], STRINGS[274], STRINGS[187], STRINGS[293], STRINGS[647] },
            { STRINGS[1111], STRINGS[834], STRINGS[256], STRINGS[688], "" },
            { STRINGS[1144], STRINGS[443], STRINGS[786], STRINGS[844], "" },
            { STRINGS[1244], STRINGS[634], STRINGS[667], STRINGS[743], "" },
            { STRINGS[437], STRINGS[939], STRINGS[732], STRINGS[1001], "" },
            { STRINGS[1170], STRINGS[501], STRINGS[495], STRINGS[522], "" },
            { STRINGS[1120], STRINGS[280], STRINGS[112], STRINGS[509], "" },
            { STRINGS[1257], STRINGS[625], STRINGS[264], STRINGS[343], STRINGS[371] },
            { STRINGS[1112], STRINGS[914], STRINGS[532], STRINGS[744], STRINGS[371] },
            { STRINGS[865], STRINGS[152], STRINGS[520], STRINGS[580], "" },
            { STRINGS[1182], STRINGS[597], STRINGS[906], STRINGS[859], STRINGS[486] },
            { STRINGS[719], STRINGS[517], STRINGS[1066], STRINGS[784], "" },
            { STRINGS[214], STRINGS[307], STRINGS[727], STRINGS[974], STRINGS[100] },
            { STRINGS[772], STRINGS[359], STRINGS[505], STRINGS[392], "" },
            { STRINGS[1263], STRINGS[836], STRINGS[249], STRINGS[736], "" },
            { STRINGS[72], STRINGS[823], STRINGS[278], STRINGS[861], "" },
            { STRINGS[1142], STRINGS[714], STRINGS[699], STRINGS[489], "" },
            { STRINGS[1224], STRINGS[240], STRINGS[61], STRINGS[801], "" },
            { STRINGS[1114], STRINGS[1018], STRINGS[726], STRINGS[311], STRINGS[83] },
            { STRINGS[347], STRINGS[104], STRINGS[472], STRINGS[998], "" },
            { STRINGS[1245], STRINGS[685], STRINGS[590], STRINGS[378], STRINGS[83] },
            { STRINGS[1254], STRINGS[215], STRINGS[808], STRINGS[194], "" },
            { STRINGS[1150], STRINGS[288], STRINGS[163], STRINGS[403], STRINGS[83] },
            { STRINGS[1103], STRINGS[75], STRINGS[363], STRINGS[980], "" },
            { STRINGS[1225], STRINGS[142], STRINGS[417], STRINGS[643], STRINGS[790] },
            { STRINGS[1231], STRINGS[712], STRINGS[760], STRINGS[295], "" },
            { STRINGS[1146], STRINGS[530], STRINGS[337], STRINGS[761], "" },
            { STRINGS[1110], STRINGS[425], STRINGS[275], STRINGS[136], "" },
            { STRINGS[1251], STRINGS[63], STRINGS[471], STRINGS[518], "" },
            { STRINGS[1123], STRINGS[935], STRINGS[521], STRINGS[308], "" },
            { STRINGS[375], STRINGS[1076], STRINGS[809], STRINGS[166], "" },
            { STRINGS[1241], STRINGS[629], STRINGS[1057], STRINGS[487], "" },
            { STRINGS[475], STRINGS[976], STRINGS[68], STRINGS[119], "" },
            { STRINGS[1143], STRINGS[150], STRINGS[820], STRINGS[226], "" },
            { STRINGS[757], STRINGS[510], STRINGS[733], STRINGS[924], "" },
            { STRINGS[795], STRINGS[1034], STRINGS[401], STRINGS[696], "" },
            { STRINGS[1160], STRINGS[135], STRINGS[635], STRINGS[316], "" },
            { STRINGS[1256], STRINGS[845], STRINGS[1075], STRINGS[220], "" },
            { STRINGS[1273], STRINGS[606], STRINGS[717], STRINGS[127], STRINGS[647] },
            { STRINGS[1048], STRINGS[610], STRINGS[122], STRINGS[704], "" },
            { STRINGS[372], STRINGS[982], STRINGS[752], STRINGS[500], "" },
            { STRINGS[640], STRINGS[354], STRINGS[872], STRINGS[889], "" },
            { STRINGS[1203], STRINGS[73], STRINGS[661], STRINGS[996], "" },
            { STRINGS[1165], STRINGS[238], STRINGS[284], STRINGS[605], "" },
            { STRINGS[1235], STRINGS[963], STRINGS[1014], STRINGS[596], "" },
            { STRINGS[1250], STRINGS[473], STRINGS[763], STRINGS[97], "" },
            { STRINGS[1012], STRINGS[1082], STRINGS[734], STRINGS[544], "" },
            { STRINGS[1134], STRINGS[452], STRINGS[1030], STRINGS[636], "" },
            { STRINGS[1102], STRINGS[445], STRINGS[1044], STRINGS[423], "" },
            { STRINGS[1169], STRINGS[252], STRINGS[742], STRINGS[789], "" },
            { STRINGS[1229], STRINGS[1064], STRINGS[80], STRINGS[555], "" },
            { STRINGS[1108], STRINGS[796], STRINGS[279], STRINGS[64], "" },
            { STRINGS[1023], STRINGS[234], STRINGS[358], STRINGS[273], "" },
            { STRINGS[937], STRINGS[721], STRINGS[725], STRINGS[837], STRINGS[819] },
            { STRINGS[1268], STRINGS[398], STRINGS[459], STRINGS[908], STRINGS[1002] },
            { STRINGS[1207], STRINGS[624], STRINGS[181], STRINGS[833], "" },
            { STRINGS[1239], STRINGS[507], STRINGS[737], STRINGS[715], "" },
            { STRINGS[1194], STRINGS[467], STRINGS[253], STRINGS[728], STRINGS[780] },
            { STRINGS[1136], STRINGS[481], STRINGS[245], STRINGS[758], "" },
            { STRINGS[1173], STRINGS[258], STRINGS[451], STRINGS[654], STRINGS[847] },
            { STRINGS[1209], STRINGS[147], STRINGS[356], STRINGS[943], "" },
            { STRINGS[332], STRINGS[342], STRINGS[891], STRINGS[741], STRINGS[83] },
            { STRINGS[1154], STRINGS[156], STRINGS[400], STRINGS[620], STRINGS[336] },
            { STRINGS[1252], STRINGS[818], STRINGS[1074], STRINGS[735], STRINGS[463] },
            { STRINGS[1249], STRINGS[474], STRINGS[125], STRINGS[660], STRINGS[972] },
            { STRINGS[1177], STRINGS[409], STRINGS[224], STRINGS[559], STRINGS[913] },
            { STRINGS[1113], STRINGS[466], STRINGS[341], STRINGS[231], "" },
            { STRINGS[1218], STRINGS[771], STRINGS[968], STRINGS[915], STRINGS[832] },
            { STRINGS[175], STRINGS[674], STRINGS[276], STRINGS[651], "" },
            { STRINGS[1223], STRINGS[206], STRINGS[677], STRINGS[229], STRINGS[83] },
            { STRINGS[1025], STRINGS[197], STRINGS[999], STRINGS[988], STRINGS[987] },
            { STRINGS[668], STRINGS[952], STRINGS[1032], STRINGS[367], "" },
            { STRINGS[1184], STRINGS[148], STRINGS[785], STRINGS[326], STRINGS[987] },
            { STRINGS[897], STRINGS[431], STRINGS[563], STRINGS[1055], "" },
            { STRINGS[1127], STRINGS[315], STRINGS[1039], STRINGS[143], STRINGS[83] },
            { STRINGS[1237], STRINGS[419], STRINGS[851], STRINGS[250], "" },
            { STRINGS[1010], STRINGS[131], STRINGS[1054], STRINGS[816], "" },
            { STRINGS[1116], STRINGS[764], STRINGS[1068], STRINGS[167], STRINGS[1061] },
            { STRINGS[1270], STRINGS[770], STRINGS[657], STRINGS[96], STRINGS[83] },
            { STRINGS[1219], STRINGS[800], STRINGS[196], STRINGS[405], STRINGS[83] },
            { STRINGS[1187], STRINGS[821], STRINGS[949], STRINGS[70], "" },
            { STRINGS[992], STRINGS[157], STRINGS[161], STRINGS[630], "" },
            { STRINGS[1140], STRINGS[92], STRINGS[655], STRINGS[330], STRINGS[111] },
            { STRINGS[168], STRINGS[71], STRINGS[564], STRINGS[799], "" },
            { STRINGS[1186], STRINGS[925], STRINGS[551], STRINGS[128], STRINGS[819] },
            { STRINGS[1230], STRINGS[923], STRINGS[751], STRINGS[576], STRINGS[493] },
            { STRINGS[179], STRINGS[414], STRINGS[388], STRINGS[883], "" },
            { STRINGS[1133], STRINGS[614], STRINGS[1063], STRINGS[183], "" },
            { STRINGS[116], STRINGS[1042], STRINGS[124], STRINGS[907], "" },
            { STRINGS[94], STRINGS[477], STRINGS[775], STRINGS[193], "" },
            { STRINGS[724], STRINGS[1046], STRINGS[921], STRINGS[456], "" },
            { STRINGS[1168], STRINGS[318], STRINGS[791], STRINGS[804], "" },
            { STRINGS[1166], STRINGS[778], STRINGS[171], STRINGS[460], "" },
            { STRINGS[1109], STRINGS[857], STRINGS[368], STRINGS[646], STRINGS[83] },
            { STRINGS[1098], STRINGS[878], STRINGS[155], STRINGS[835], "" },
            { STRINGS[247], STRINGS[537], STRINGS[526], STRINGS[1045], "" },
            { STRINGS[1099], STRINGS[230], STRINGS[722], STRINGS[383], "" },
            { STRINGS[1147], STRINGS[981], STRINGS[203], STRINGS[680], STRINGS[83] },
            { STRINGS[303], STRINGS[826], STRINGS[455], STRINGS[355], "" },
            { STRINGS[1130], STRINGS[262], STRINGS[623], STRINGS[290], "" },
            { STRINGS[1265], STRINGS[188], STRINGS[491], STRINGS[1050], "" },
            { STRINGS[1248], STRINGS[954], STRINGS[617], STRINGS[86], STRINGS[553] },
            { STRINGS[485], STRINGS[1079], STRINGS[154], STRINGS[79], "" },
            { STRINGS[1201], STRINGS[76], STRINGS[955], STRINGS[321], "" },
            { STRINGS[185], STRINGS[427], STRINGS[903], STRINGS[302], "" },
            { STRINGS[1115], STRINGS[52], STRINGS[174], STRINGS[432], STRINGS[538] },
            { STRINGS[811], STRINGS[170], STRINGS[292], STRINGS[268], STRINGS[873] },
            { STRINGS[172], STRINGS[682], STRINGS[449], STRINGS[822], "" },
            { STRINGS[1199], STRINGS[298], STRINGS[756], STRINGS[490], "" },
            { STRINGS[877], STRINGS[936], STRINGS[208], STRINGS[338], "" },
            { STRINGS[540], STRINGS[716], STRINGS[613], STRINGS[210], "" },
            { STRINGS[118], STRINGS[115], STRINGS[573], STRINGS[484], "" },
            { STRINGS[1107], STRINGS[62], STRINGS[498], STRINGS[236], "" },
            { STRINGS[90], STRINGS[541], STRINGS[1022], STRINGS[54], "" },
            { STRINGS[1222], STRINGS[1011], STRINGS[391], STRINGS[694], "" },
            { STRINGS[1101], STRINGS[766], STRINGS[681], STRINGS[962], STRINGS[228] },
            { STRINGS[1131], STRINGS[227], STRINGS[920], STRINGS[549], "" },
            { STRINGS[1234], STRINGS[940], STRINGS[1036], STRINGS[413], "" },
            { STRINGS[1212], STRINGS[609], STRINGS[930], STRINGS[893], "" },
            { STRINGS[351], STRINGS[177], STRINGS[184], STRINGS[397], STRINGS[83] },
            { STRINGS[1255], STRINGS[205], STRINGS[497], STRINGS[424], "" },
            { STRINGS[1269], STRINGS[584], STRINGS[934], STRINGS[126], "" },
            { STRINGS[212], STRINGS[438], STRINGS[612], STRINGS[797], STRINGS[266] },
            { STRINGS[1161], STRINGS[515], STRINGS[628], STRINGS[653], "" },
            { STRINGS[1262], STRINGS[145], STRINGS[942], STRINGS[652], STRINGS[83] },
            { STRINGS[408], STRINGS[305], STRINGS[729], STRINGS[641], "" },
            { STRINGS[1189], STRINGS[209], STRINGS[527], STRINGS[951], "" },
            { STRINGS[399], STRINGS[783], STRINGS[782], STRINGS[856], "" },
            { STRINGS[1104], STRINGS[894], STRINGS[492], STRINGS[140], STRINGS[100] },
            { STRINGS[218], STRINGS[829], STRINGS[528], STRINGS[200], "" },
            { STRINGS[173], STRINGS[386], STRINGS[369], STRINGS[848], "" },
            { STRINGS[1135], STRINGS[478], STRINGS[591], STRINGS[382], STRINGS[1056] },
            { STRINGS[1148], STRINGS[277], STRINGS[365], STRINGS[446], "" },
            { STRINGS[1179], STRINGS[1027], STRINGS[658], STRINGS[882], "" },
            { STRINGS[626], STRINGS[813], STRINGS[585], STRINGS[440], STRINGS[873] },
            { STRINGS[1100], STRINGS[849], STRINGS[691], STRINGS[774], "" },
            { STRINGS[970], STRINGS[794], STRINGS[707], STRINGS[56], STRINGS[83] },
            { STRINGS[1267], STRINGS[151], STRINGS[579], STRINGS[309], STRINGS[553] },
            { STRINGS[1128], STRINGS[723], STRINGS[237], STRINGS[575], "" },
            { STRINGS[1167], STRINGS[169], STRINGS[348], STRINGS[395], STRINGS[987] },
            { STRINGS[297], STRINGS[457], STRINGS[225], STRINGS[975], "" },
            { STRINGS[1124], STRINGS[1020], STRINGS[810], STRINGS[149], STRINGS[83] },
            { STRINGS[1126], STRINGS[989], STRINGS[824], STRINGS[235], "" },
            { STRINGS[1155], STRINGS[971], STRINGS[320], STRINGS[134], "" },
            { STRINGS[1129], STRINGS[619], STRINGS[411], STRINGS[787], STRINGS[83] },
            { STRINGS[1195], STRINGS[927], STRINGS[969], STRINGS[178], "" },
            { STRINGS[1192], STRINGS[713], STRINGS[928], STRINGS[450], "" },
            { STRINGS[1221], STRINGS[958], STRINGS[182], STRINGS[511], STRINGS[913] },
            { STRINGS[1180], STRINGS[768], STRINGS[1033], STRINGS[261], "" },
            { STRINGS[1151], STRINGS[272], STRINGS[1272], STRINGS[1211], STRINGS[100] },
            { STRINGS[1264], STRINGS[524], STRINGS[710], STRINGS[85], "" },
            { STRINGS[1159], STRINGS[353], STRINGS[396], STRINGS[281], STRINGS[913] },
            { STRINGS[1227], STRINGS[67], STRINGS[632], STRINGS[554], "" },
            { STRINGS[1217], STRINGS[221], STRINGS[621], STRINGS[941], "" },
            { STRINGS[1233], STRINGS[93], STRINGS[687], STRINGS[1059], "" },
            { STRINGS[1138], STRINGS[738], STRINGS[595], STRINGS[444], "" },
            { STRINGS[105], STRINGS[406], STRINGS[300], STRINGS[815], "" },
            { STRINGS[1185], STRINGS[488], STRINGS[1035], STRINGS[561], "" },
            { STRINGS[1105], STRINGS[598], STRINGS[352], STRINGS[519], STRINGS[873] },
            { STRINGS[1197], STRINGS[947], STRINGS[499], STRINGS[978], STRINGS[538] },
            { STRINGS[531], STRINGS[678], STRINGS[422], STRINGS[664], "" },
            { STRINGS[158], STRINGS[110], STRINGS[762], STRINGS[65], "" },
            { STRINGS[1141], STRINGS[1009], STRINGS[843], STRINGS[506], STRINGS[819] },
            { STRINGS[1172], STRINGS[186], STRINGS[1031], STRINGS[113], STRINGS[523] },
            { STRINGS[1260], STRINGS[977], STRINGS[535], STRINGS[207], STRINGS[1073] },
            { STRINGS[1271], STRINGS[588], STRINGS[946], STRINGS[328], STRINGS[83] },
            { STRINGS[1153], STRINGS[546], STRINGS[802], STRINGS[709], STRINGS[83] },
            { STRINGS[1259], STRINGS[607], STRINGS[611], STRINGS[525], STRINGS[83] },
            { STRINGS[82], STRINGS[1051], STRINGS[594], STRINGS[803], "" },
            { STRINGS[1132], STRINGS[233], STRINGS[121], STRINGS[708], "" },
            { STRINGS[701], STRINGS[51], STRINGS[956], STRINGS[740], STRINGS[100] },
            { STRINGS[1198], STRINGS[828], STRINGS[201], STRINGS[890], STRINGS[74] },
            { STRINGS[1152], STRINGS[871], STRINGS[932], STRINGS[482], STRINGS[228] },
            { STRINGS[1062], STRINGS[899], STRINGS[773], STRINGS[366], "" },
            { STRINGS[1266], STRINGS[679], STRINGS[439], STRINGS[1015], "" },
            { STRINGS[1171], STRINGS[669], STRINGS[98], STRINGS[108], "" },
            { STRINGS[1253], STRINGS[860], STRINGS[458], STRINGS[78], "" },
            { STRINGS[1261], STRINGS[294], STRINGS[1026], STRINGS[1040], STRINGS[516] },
            { STRINGS[1137], STRINGS[441], STRINGS[340], STRINGS[191], "" },
            { STRINGS[1242], STRINGS[512], STRINGS[379], STRINGS[84], STRINGS[601] },
            { STRINGS[1156], STRINGS[672], STRINGS[776], STRINGS[817], "" },
            { STRINGS[1119], STRINGS[900], STRINGS[911], STRINGS[957], STRINGS[514] },
            { STRINGS[570], STRINGS[898], STRINGS[299], STRINGS[1029], STRINGS[873] },
            { STRINGS[979], STRINGS[944], STRINGS[323], STRINGS[750], "" },
            { STRINGS[888], STRINGS[50], STRINGS[384], STRINGS[627], "" },
            { STRINGS[192], STRINGS[867], STRINGS[948], STRINGS[863], "" },
            { STRINGS[1176], STRINGS[287], STRINGS[788], STRINGS[310], "" },
            { STRINGS[1246], STRINGS[508], STRINGS[556], STRINGS[583], STRINGS[83] },
            { STRINGS[1258], STRINGS[286], STRINGS[892], STRINGS[1070], "" },
            { STRINGS[1117], STRINGS[986], STRINGS[993], STRINGS[199], "" },
            { STRINGS[1193], STRINGS[289], STRINGS[1041], STRINGS[434], STRINGS[983] },
            { STRINGS[985], STRINGS[793], STRINGS[219], STRINGS[566], "" },
            { STRINGS[910], STRINGS[880], STRINGS[693], STRINGS[176], "" },
            { STRINGS[402], STRINGS[534], STRINGS[841], STRINGS[633], "" },
            { STRINGS[881], STRINGS[198], STRINGS[855], STRINGS[479], "" },
            { STRINGS[1216], STRINGS[663], STRINGS[448], STRINGS[1008], "" },
            { STRINGS[1220], STRINGS[593], STRINGS[91], STRINGS[254], "" },
            { STRINGS[1247], STRINGS[132], STRINGS[144], STRINGS[461], "" },
            { STRINGS[1174], STRINGS[567], STRINGS[858], STRINGS[389], STRINGS[435] },
            { STRINGS[1122], STRINGS[918], STRINGS[239], STRINGS[213], "" },
            { STRINGS[1210], STRINGS[825], STRINGS[1017], STRINGS[600], STRINGS[83] },
            { STRINGS[1175], STRINGS[718], STRINGS[251], STRINGS[447], "" },
            { STRINGS[754], STRINGS[953], STRINGS[314], STRINGS[106], "" }
      };
   }

   /**
    * Returns the framework language id for a Locale, or -1 when nothing matches; the first
    * matching branch wins, so branch order matters. The early branches compare whole Locale
    * objects with equals, which also checks country and variant, so a German locale with a country
    * other than Germany skips the German branch and is tested only against the language-code slots
    * further down. A null locale throws NullPointerException.
    */
   public static int getLanguageId( final Locale locale ) {
      // French, France and Canadian French all map to 12, so the Canadian distinction that
      // getLocale makes through variant 3 is not recovered here.
      if( locale.equals( Locale.FRENCH ) || locale.equals( Locale.FRANCE ) || locale.equals( Locale.CANADA_FRENCH ) ) {
         // Français
         return 12;
      } else if( locale.equals( Locale.US ) || locale.equals( Locale.UK ) || locale.equals( Locale.ENGLISH ) || locale.getVariant()
                                                                                                                      .equals( STRINGS[902] ) ) {
         // Anglais
         return 9;
      } else if( locale.getLanguage().equals( STRINGS[1324] ) ) {
         // Language slot 1324 is the one getLocale(10, ...) passes as language, so this branch is
         // its reverse lookup; it compares only the language code, ignoring country.
         return 10;
      } else if( locale.equals( Locale.GERMAN ) || locale.equals( Locale.GERMANY ) ) {
         // Allemand
         return 7;
      } else if( locale.equals( Locale.ITALIAN ) || locale.equals( Locale.ITALY ) ) {
         // Italien
         return 16;
      } else if( locale.equals( Locale.JAPANESE ) || locale.equals( Locale.JAPAN ) ) {
         // Japonais
         return 17;
      } else if( locale.getLanguage().equals( STRINGS[1287] ) ) {
         // Pairs with getLocale case 22, whose two variants share language slot 1287; the country
         // is ignored here, so both come back as 22.
         return 22;
      } else if( locale.equals( Locale.TRADITIONAL_CHINESE ) || locale.equals( Locale.SIMPLIFIED_CHINESE ) || locale.equals(
            Locale.CHINESE ) || locale.equals( Locale.CHINA ) ) {
         // Chinois
         return 4;
      } else if( locale.getLanguage().equals( STRINGS[1322] ) ) {
         // Pairs with getLocale case 1, which builds its Locale from language slot 1322.
         return 1;
      } else if( locale.getLanguage().equals( STRINGS[1311] ) ) {
         return 2;
      } else if( locale.equals( Locale.KOREAN ) || locale.equals( Locale.KOREA ) ) {
         // Coréen
         return 18;
      } else if( locale.getLanguage().equals( STRINGS[1315] ) || locale.getLanguage().equals( STRINGS[1298] ) ) {
         // Either of the two language slots getLocale uses for id 26 gives 26, whatever the
         // variant was.
         return 26;
      } else if( locale.getLanguage().equals( STRINGS[1313] ) ) {
         return 6;
      } else if( locale.getLanguage().equals( STRINGS[1308] ) ) {
         return 37;
      } else if( locale.getLanguage().equals( STRINGS[1296] ) ) {
         return 11;
      } else if( locale.getLanguage().equals( STRINGS[1326] ) ) {
         return 8;
      } else if( locale.getLanguage().equals( STRINGS[1325] ) ) {
         return 13;
      } else if( locale.getLanguage().equals( STRINGS[1289] ) ) {
         return 14;
      } else if( locale.getLanguage().equals( STRINGS[1303] ) ) {
         return 15;
      } else if( locale.getLanguage().equals( STRINGS[1299] ) ) {
         return 38;
      } else if( locale.getLanguage().equals( STRINGS[1321] ) ) {
         return 39;
      } else if( locale.getLanguage().equals( STRINGS[1295] ) ) {
         return 19;
      } else if( locale.getLanguage().equals( STRINGS[1297] ) ) {
         return 20;
      } else if( locale.getLanguage().equals( STRINGS[1316] ) ) {
         return 21;
      } else if( locale.getLanguage().equals( STRINGS[1288] ) ) {
         return 24;
      } else if( locale.getLanguage().equals( STRINGS[1305] ) ) {
         return 25;
      } else if( locale.getLanguage().equals( STRINGS[1307] ) ) {
         return 27;
      } else if( locale.getLanguage().equals( STRINGS[1301] ) ) {
         return 36;
      } else if( locale.getLanguage().equals( STRINGS[1310] ) ) {
         return 29;
      } else if( locale.getLanguage().equals( STRINGS[1309] ) ) {
         return 5;
      } else if( locale.getLanguage().equals( STRINGS[1304] ) ) {
         return 30;
      } else if( locale.getLanguage().equals( STRINGS[1319] ) ) {
         return 31;
      } else if( locale.getLanguage().equals( STRINGS[1291] ) ) {
         return 42;
      } else if( locale.getLanguage().equals( STRINGS[1314] ) ) {
         return 35;
      } else if( locale.getLanguage().equals( STRINGS[1312] ) ) {
         return 47;
      } else if( locale.getLanguage().equals( STRINGS[1293] ) ) {
         return 54;
      } else if( locale.getLanguage().equals( STRINGS[1318] ) ) {
         return 69;
      } else if( locale.getLanguage().equals( STRINGS[1306] ) ) {
         return 3;
      } else if( locale.getLanguage().equals( STRINGS[1317] ) ) {
         return 33;
      } else if( locale.getLanguage().equals( STRINGS[1294] ) ) {
         return 70;
      } else if( locale.getLanguage().equals( STRINGS[1322] ) ) {
         return 89;
      } else if( locale.getLanguage().equals( STRINGS[1292] ) ) {
         return 57;
      } else if( locale.getLanguage().equals( STRINGS[1320] ) ) {
         return 28;
      } else if( locale.getLanguage().equals( STRINGS[1300] ) ) {
         return 34;
      } else if( locale.getLanguage().equals( STRINGS[1323] ) ) {
         return 43;
      } else if( locale.getLanguage().equals( STRINGS[1290] ) ) {
         return 55;
      } else if( locale.getLanguage().equals( STRINGS[1302] ) ) {
         return 67;
      } else
      {
         // No branch matched. -1 is not a case in getLocale, getLanguageLabel, toInternalLocaleId
         // or getCodePageFromId, which respectively answer Locale.UK with a log entry, an empty
         // label, 0 and code page 0.
         return -1;
      }
   }

   /**
    * Retourne une string contenant une liste de langue dont le contenu dépend des flags.
    *
    * @param nFlags les flags indiquant les colonnes à inclure (1, 2, 4, 8 et 0x10).
    * @return la liste de langue.
    */
   public final static String buildLanguageList( final int nFlags ) {
      // Accumulates the result; each row contributes its selected columns joined by tabs, and rows
      // are joined by slot 0.
      final StringBuilder strCreat = new StringBuilder();
      final String[][] strTable;
      // The table is chosen by WDProjet.isFrameworkUS at the time of each call; both tables have
      // the same five-column shape, so the column flags mean the same for either.
      if( WDProjet.isFrameworkUS() ) {
         strTable = getUsLanguageTable();
      } else {
         strTable = getLanguageTable();
      }
      // Tracks whether a row has already been written, so the row separator goes between rows and
      // never before the first one.
      boolean bContienteLangue = false;
      for( int i = 0; i < strTable.length; i++ ) {
         // The separator is written even when nFlags selects no columns, so nFlags 0 with three
         // rows yields just two copies of slot 0.
         if( bContienteLangue ) {
            strCreat.append( STRINGS[0] );
         } else {
            bContienteLangue = true;
         }
         // Reset for each row: it becomes true once any column of this row is written, so a tab
         // goes only between columns and never before the first selected one.
         boolean colonneVu = false;
         // Bit 1 selects column 0, 2 column 1, 4 column 2, 8 column 3 and 0x10 column 4; bits
         // above 0x10 are ignored. Example: nFlags 0x05 writes cell 0, a tab, then cell 2 for each
         // row.
         if( ( nFlags & 1 ) > 0 ) {
            strCreat.append( strTable[i][0] );
            colonneVu = true;
         }
         // The tab test uses colonneVu rather than the previous column's bit, so nFlags 0x0A (bits
         // 2 and 8) gives cell 1, a tab, then cell 3, with no leading tab.
         if( ( nFlags & 2 ) > 0 ) {
            // tabulation si nécessaire
            if( colonneVu ) {
               strCreat.append( "\t" );
            }
            strCreat.append( strTable[i][1] );
            colonneVu = true;
         }

         if( ( nFlags & 4 ) > 0 ) {
            // tabulation si nécessaire
            if( colonneVu ) {
               strCreat.append( "\t" );
            }
            strCreat.append( strTable[i][2] );
            colonneVu = true;
         }

         if( ( nFlags & 8 ) > 0 ) {
            // tabulation si nécessaire
            if( colonneVu ) {
               strCreat.append( "\t" );
            }
            strCreat.append( strTable[i][3] );
            colonneVu = true;
         }

         // Column 4 is an empty string in many rows, yet the tab before it is still written, so
         // with nFlags 0x11 such a row ends in a trailing tab after cell 0. colonneVu is not
         // updated after this last column because nothing follows it.
         if( ( nFlags & 0x10 ) > 0 ) {
            // tabulation si nécessaire
            if( colonneVu ) {
               strCreat.append( "\t" );
            }
            strCreat.append( strTable[i][4] );
         }
      }
      return strCreat.toString();
   }

   /**
    * Retourne le message associé au langage transmis, ou une chaîne vide si le langage n'est pas reconnu.
    *
    * @param nLanguageIdFW l'identifiant de langage du framework.
    * @param nLocaleId     la variante de la langue.
    * @return le message.
    */
   public final static String getLanguageLabel( final int nLanguageIdFW, final int nLocaleId ) {
      // Resolves a label through MessageResources.getMessage with a key slot from 1 to 49 chosen
      // by language id and variant; the result is whatever getMessage returns for that key.
      String sLabel;
      switch( nLanguageIdFW ) {
         case 1:
            sLabel = MessageResources.getMessage( STRINGS[24] );
            break;
         case 2:
            sLabel = MessageResources.getMessage( STRINGS[2] );
            break;
         case 3:
            sLabel = MessageResources.getMessage( STRINGS[15] );
            break;
         case 4:
            // Variant 1 picks key slot 1 and everything else key slot 6, matching getLocale's
            // traditional versus simplified split.
            switch( nLocaleId ) {
               case 1:
                  sLabel = MessageResources.getMessage( STRINGS[1] );
                  break;
               default:
                  sLabel = MessageResources.getMessage( STRINGS[6] );
                  break;
            }
            break;
         case 5:
            sLabel = MessageResources.getMessage( STRINGS[23] );
            break;
         case 6:
            sLabel = MessageResources.getMessage( STRINGS[42] );
            break;
         case 7:
            sLabel = MessageResources.getMessage( STRINGS[19] );
            break;
         case 8:
            sLabel = MessageResources.getMessage( STRINGS[48] );
            break;
         case 9:
            // Variant 1 uses key 21, variant 3 key 28, variant 6 key 3 and any other variant key
            // 38; variants 3 and 6 get different labels here although getLocale builds the same
            // Locale for both.
            switch( nLocaleId ) {
               case 1:
                  sLabel = MessageResources.getMessage( STRINGS[21] );
                  break;
               case 3:
                  sLabel = MessageResources.getMessage( STRINGS[28] );
                  break;
               case 6:
                  sLabel = MessageResources.getMessage( STRINGS[3] );
                  break;
               default:
                  sLabel = MessageResources.getMessage( STRINGS[38] );
                  break;
            }
            break;
         case 10:
            sLabel = MessageResources.getMessage( STRINGS[14] );
            break;
         case 11:
            sLabel = MessageResources.getMessage( STRINGS[31] );
            break;
         case 12:
            // Variant 3 picks key slot 26, matching Locale.CANADA_FRENCH in getLocale; other
            // variants use 29.
            switch( nLocaleId ) {
               case 3:
                  sLabel = MessageResources.getMessage( STRINGS[26] );
                  break;
               default:
                  sLabel = MessageResources.getMessage( STRINGS[29] );
                  break;
            }
            break;
         case 13:
            sLabel = MessageResources.getMessage( STRINGS[22] );
            break;
         case 14:
            sLabel = MessageResources.getMessage( STRINGS[18] );
            break;
         case 15:
            sLabel = MessageResources.getMessage( STRINGS[35] );
            break;
         case 16:
            sLabel = MessageResources.getMessage( STRINGS[39] );
            break;
         case 17:
            sLabel = MessageResources.getMessage( STRINGS[30] );
            break;
         case 18:
            sLabel = MessageResources.getMessage( STRINGS[44] );
            break;
         case 19:
            sLabel = MessageResources.getMessage( STRINGS[47] );
            break;
         case 20:
            sLabel = MessageResources.getMessage( STRINGS[11] );
            break;
         case 21:
            sLabel = MessageResources.getMessage( STRINGS[40] );
            break;
         case 22:
            // Variant 1 uses key 49 and any other variant key 43, in step with getLocale's two
            // country slots for id 22.
            switch( nLocaleId ) {
               case 1:
                  sLabel = MessageResources.getMessage( STRINGS[49] );
                  break;
               default:
                  sLabel = MessageResources.getMessage( STRINGS[43] );
                  break;
            }
            break;
         case 24:
            sLabel = MessageResources.getMessage( STRINGS[7] );
            break;
         case 25:
            sLabel = MessageResources.getMessage( STRINGS[9] );
            break;
         case 26:
            // Variants 2 and 3 share key 45; others use key 4, mirroring getLocale's two language
            // slots for id 26.
            switch( nLocaleId ) {
               case 2:
               case 3:
                  sLabel = MessageResources.getMessage( STRINGS[45] );
                  break;
               default:
                  sLabel = MessageResources.getMessage( STRINGS[4] );
                  break;
            }
            break;
         case 27:
            sLabel = MessageResources.getMessage( STRINGS[17] );
            break;
         case 29:
            sLabel = MessageResources.getMessage( STRINGS[41] );
            break;
         case 30:
            sLabel = MessageResources.getMessage( STRINGS[25] );
            break;
         case 31:
            sLabel = MessageResources.getMessage( STRINGS[13] );
            break;
         case 33:
            sLabel = MessageResources.getMessage( STRINGS[32] );
            break;
         case 35:
            sLabel = MessageResources.getMessage( STRINGS[37] );
            break;
         case 36:
            sLabel = MessageResources.getMessage( STRINGS[33] );
            break;
         case 37:
            sLabel = MessageResources.getMessage( STRINGS[36] );
            break;
         case 38:
            sLabel = MessageResources.getMessage( STRINGS[5] );
            break;
         case 39:
            sLabel = MessageResources.getMessage( STRINGS[46] );
            break;
         case 42:
            sLabel = MessageResources.getMessage( STRINGS[20] );
            break;
         case 47:
            sLabel = MessageResources.getMessage( STRINGS[10] );
            break;
         case 54:
            sLabel = MessageResources.getMessage( STRINGS[8] );
            break;
         case 57:
            sLabel = MessageResources.getMessage( STRINGS[34] );
            break;
         case 69:
            sLabel = MessageResources.getMessage( STRINGS[12] );
            break;
         case 70:
            sLabel = MessageResources.getMessage( STRINGS[27] );
            break;
         case 89:
            sLabel = MessageResources.getMessage( STRINGS[16] );
            break;
         // Ids without a case give an empty label and no log entry; these include 0 and -1 and
         // also 28, 34, 43, 55 and 67, for which getLocale does build a Locale.
         default:
            sLabel = "";
            break;
      }
      return sLabel;
   }

   /**
    * Retourne la table des langues (version US).
    */
   public final static String[][] getUsLanguageTable() {

      // Same five-column layout and fresh-array behaviour as getLanguageTable, used by
      // buildLanguageList when WDProjet.isFrameworkUS is true. Its first and last rows match the
      // other table's cell for cell, and many rows reuse the same slots in columns 1 to 4 while
      // differing in column 0 and in row order, so a cell meant to change for both frameworks must
      // be edited in both tables.
      return new String[][]{ { STRINGS[931], STRINGS[204], STRINGS[746], STRINGS[917], "" },
            { STRINGS[1060], STRINGS[117], STRINGS[350], STRINGS[581], "" },
            { STRINGS[426], STRINGS[480], STRINGS[1019], STRINGS[1003], "" },
            { STRINGS[1058], STRINGS[339], STRINGS[765], STRINGS[453], STRINGS[83] },
            { STRINGS[81], STRINGS[488], STRINGS[1035], STRINGS[561], "" },
            { STRINGS[211], STRINGS[1077], STRINGS[394], STRINGS[973], STRINGS[904] },
            { STRINGS[139], STRINGS[380], STRINGS[755], STRINGS[689], STRINGS[873] },
            { STRINGS[539], STRINGS[502], STRINGS[88], STRINGS[879], "" },
            { STRINGS[642], STRINGS[1049], STRINGS[639], STRINGS[711], "" },
            { STRINGS[246], STRINGS[190], STRINGS[55], STRINGS[990], "" },
            { STRINGS[866], STRINGS[675], STRINGS[886], STRINGS[868], "" },
            { STRINGS[806], STRINGS[242], STRINGS[922], STRINGS[57], "" },
            { STRINGS[418], STRINGS[138], STRINGS[53], STRINGS[1005], STRINGS[100] },
            { STRINGS[373], STRINGS[902], STRINGS[421], STRINGS[263], "" },
            { STRINGS[631], STRINGS[360], STRINGS[557], STRINGS[243], "" },
            { STRINGS[905], STRINGS[599], STRINGS[374], STRINGS[216], "" },
            { STRINGS[966], STRINGS[465], STRINGS[854], STRINGS[345], "" },
            { STRINGS[548], STRINGS[223], STRINGS[550], STRINGS[885], STRINGS[83] },
            { STRINGS[361], STRINGS[670], STRINGS[964], STRINGS[831], STRINGS[798] },
            { STRINGS[322], STRINGS[146], STRINGS[496], STRINGS[562], "" },
            { STRINGS[77], STRINGS[430], STRINGS[364], STRINGS[592], STRINGS[285] },
            { STRINGS[919], STRINGS[114], STRINGS[222], STRINGS[476], "" },
            { STRINGS[698], STRINGS[1038], STRINGS[69], STRINGS[702], "" },
            { STRINGS[558], STRINGS[101], STRINGS[335], STRINGS[1007], "" },
            { STRINGS[909], STRINGS[164], STRINGS[265], STRINGS[133], "" },
            { STRINGS[141], STRINGS[1021], STRINGS[748], STRINGS[615], "" },
            { STRINGS[349], STRINGS[560], STRINGS[565], STRINGS[259], "" },
            { STRINGS[686], STRINGS[945], STRINGS[582], STRINGS[777], STRINGS[100] },
            { STRINGS[571], STRINGS[312], STRINGS[926], STRINGS[697], STRINGS[486] },
            { STRINGS[568], STRINGS[984], STRINGS[967], STRINGS[587], "" },
            { STRINGS[960], STRINGS[165], STRINGS[159], STRINGS[745], STRINGS[228] },
            { STRINGS[533], STRINGS[404], STRINGS[747], STRINGS[334], STRINGS[376] },
            { STRINGS[1067], STRINGS[593], STRINGS[91], STRINGS[254], "" },
            { STRINGS[1037], STRINGS[884], STRINGS[494], STRINGS[887], "" },
            { STRINGS[1013], STRINGS[552], STRINGS[547], STRINGS[1016], STRINGS[282] },
            { STRINGS[665], STRINGS[779], STRINGS[997], STRINGS[959], "" },
            { STRINGS[739], STRINGS[720], STRINGS[870], STRINGS[673], "" },
            { STRINGS[695], STRINGS[1043], STRINGS[344], STRINGS[805], STRINGS[873] },
            { STRINGS[1080], STRINGS[781], STRINGS[317], STRINGS[66], "" },
            { STRINGS[390], STRINGS[869], STRINGS[60], STRINGS[995], "" },
            { STRINGS[644], STRINGS[572], STRINGS[839], STRINGS[1006], "" },
            { STRINGS[306], STRINGS[470], STRINGS[296], STRINGS[545], "" },
            { STRINGS[270], STRINGS[989], STRINGS[824], STRINGS[235], "" },
            { STRINGS[965], STRINGS[441], STRINGS[340], STRINGS[191], "" },
            { STRINGS[513], STRINGS[896], STRINGS[700], STRINGS[504], "" },
            { STRINGS[608], STRINGS[933], STRINGS[58], STRINGS[536], STRINGS[819] },
            { STRINGS[1004], STRINGS[469], STRINGS[852], STRINGS[59], "" },
            { STRINGS[291], STRINGS[834], STRINGS[256], STRINGS[688], "" },
            { STRINGS[381], STRINGS[443], STRINGS[786], STRINGS[844], "" },
            { STRINGS[327], STRINGS[634], STRINGS[667], STRINGS[743], "" },
            { STRINGS[437], STRINGS[939], STRINGS[732], STRINGS[1001], "" },
            { STRINGS[248], STRINGS[501], STRINGS[495], STRINGS[522], "" },
            { STRINGS[730], STRINGS[280], STRINGS[112], STRINGS[509], "" },
            { STRINGS[865], STRINGS[152], STRINGS[520], STRINGS[580], "" },
            { STRINGS[241], STRINGS[597], STRINGS[906], STRINGS[859], STRINGS[486] },
            { STRINGS[719], STRINGS[517], STRINGS[1066], STRINGS[784], "" },
            { STRINGS[214], STRINGS[307], STRINGS[727], STRINGS[974], STRINGS[100] },
            { STRINGS[109], STRINGS[274], STRINGS[187], STRINGS[293], STRINGS[647] },
            { STRINGS[650], STRINGS[512], STRINGS[379], STRINGS[84], STRINGS[601] },
            { STRINGS[772], STRINGS[359], STRINGS[505], STRINGS[392], "" },
            { STRINGS[415], STRINGS[836], STRINGS[249], STRINGS[736], "" },
            { STRINGS[72], STRINGS[823], STRINGS[278], STRINGS[861], "" },
            { STRINGS[703], STRINGS[240], STRINGS[61], STRINGS[801], "" },
            { STRINGS[684], STRINGS[714], STRINGS[699], STRINGS[489], "" },
            { STRINGS[283], STRINGS[215], STRINGS[808], STRINGS[194], "" },
            { STRINGS[542], STRINGS[1018], STRINGS[726], STRINGS[311], STRINGS[83] },
            { STRINGS[347], STRINGS[104], STRINGS[472], STRINGS[998], "" },
            { STRINGS[916], STRINGS[963], STRINGS[1014], STRINGS[596], "" },
            { STRINGS[333], STRINGS[288], STRINGS[163], STRINGS[403], STRINGS[83] },
            { STRINGS[130], STRINGS[142], STRINGS[417], STRINGS[643], STRINGS[790] },
            { STRINGS[462], STRINGS[530], STRINGS[337], STRINGS[761], "" },
            { STRINGS[420], STRINGS[425], STRINGS[275], STRINGS[136], "" },
            { STRINGS[842], STRINGS[629], STRINGS[1057], STRINGS[487], "" },
            { STRINGS[267], STRINGS[63], STRINGS[471], STRINGS[518], "" },
            { STRINGS[656], STRINGS[935], STRINGS[521], STRINGS[308], "" },
            { STRINGS[375], STRINGS[1076], STRINGS[809], STRINGS[166], "" },
            { STRINGS[792], STRINGS[452], STRINGS[1030], STRINGS[636], "" },
            { STRINGS[244], STRINGS[277], STRINGS[365], STRINGS[446], "" },
            { STRINGS[637], STRINGS[672], STRINGS[776], STRINGS[817], "" },
            { STRINGS[475], STRINGS[976], STRINGS[68], STRINGS[119], "" },
            { STRINGS[812], STRINGS[150], STRINGS[820], STRINGS[226], "" },
            { STRINGS[616], STRINGS[445], STRINGS[1044], STRINGS[423], "" },
            { STRINGS[464], STRINGS[603], STRINGS[1053], STRINGS[767], "" },
            { STRINGS[757], STRINGS[510], STRINGS[733], STRINGS[924], "" },
            { STRINGS[795], STRINGS[1034], STRINGS[401], STRINGS[696], "" },
            { STRINGS[574], STRINGS[606], STRINGS[717], STRINGS[127], STRINGS[647] },
            { STRINGS[659], STRINGS[845], STRINGS[1075], STRINGS[220], "" },
            { STRINGS[433], STRINGS[135], STRINGS[635], STRINGS[316], "" },
            { STRINGS[1048], STRINGS[610], STRINGS[122], STRINGS[704], "" },
            { STRINGS[372], STRINGS[982], STRINGS[752], STRINGS[500], "" },
            { STRINGS[640], STRINGS[354], STRINGS[872], STRINGS[889], "" },
            { STRINGS[1078], STRINGS[73], STRINGS[661], STRINGS[996], "" },
            { STRINGS[377], STRINGS[238], STRINGS[284], STRINGS[605], "" },
            { STRINGS[102], STRINGS[473], STRINGS[763], STRINGS[97], "" },
            { STRINGS[1012], STRINGS[1082], STRINGS[734], STRINGS[544], "" },
            { STRINGS[107], STRINGS[1064], STRINGS[80], STRINGS[555], "" },
            { STRINGS[1072], STRINGS[796], STRINGS[279], STRINGS[64], "" },
            { STRINGS[120], STRINGS[353], STRINGS[396], STRINGS[281], STRINGS[913] },
            { STRINGS[1023], STRINGS[234], STRINGS[358], STRINGS[273], "" },
            { STRINGS[937], STRINGS[721], STRINGS[725], STRINGS[837], STRINGS[819] },
            { STRINGS[1071], STRINGS[398], STRINGS[459], STRINGS[908], STRINGS[1002] },
            { STRINGS[589], STRINGS[818], STRINGS[1074], STRINGS[735], STRINGS[463] },
            { STRINGS[357], STRINGS[467], STRINGS[253], STRINGS[728], STRINGS[780] },
            { STRINGS[649], STRINGS[481], STRINGS[245], STRINGS[758], "" },
            { STRINGS[671], STRINGS[258], STRINGS[451], STRINGS[654], STRINGS[847] },
            { STRINGS[95], STRINGS[147], STRINGS[356], STRINGS[943], "" },
            { STRINGS[332], STRINGS[342], STRINGS[891], STRINGS[741], STRINGS[83] },
            { STRINGS[648], STRINGS[156], STRINGS[400], STRINGS[620], STRINGS[336] },
            { STRINGS[618], STRINGS[624], STRINGS[181], STRINGS[833], "" },
            { STRINGS[807], STRINGS[474], STRINGS[125], STRINGS[660], STRINGS[972] },
            { STRINGS[529], STRINGS[409], STRINGS[224], STRINGS[559], STRINGS[913] },
            { STRINGS[89], STRINGS[466], STRINGS[341], STRINGS[231], "" },
            { STRINGS[850], STRINGS[771], STRINGS[968], STRINGS[915], STRINGS[832] },
            { STRINGS[175], STRINGS[674], STRINGS[276], STRINGS[651], "" },
            { STRINGS[676], STRINGS[206], STRINGS[677], STRINGS[229], STRINGS[83] },
            { STRINGS[1025], STRINGS[197], STRINGS[999], STRINGS[988], STRINGS[987] },
            { STRINGS[668], STRINGS[952], STRINGS[1032], STRINGS[367], "" },
            { STRINGS[897], STRINGS[431], STRINGS[563], STRINGS[1055], "" },
            { STRINGS[912], STRINGS[914], STRINGS[532], STRINGS[744], STRINGS[371] },
            { STRINGS[846], STRINGS[625], STRINGS[264], STRINGS[343], STRINGS[371] },
            { STRINGS[853], STRINGS[315], STRINGS[1039], STRINGS[143], STRINGS[83] },
            { STRINGS[87], STRINGS[148], STRINGS[785], STRINGS[326], STRINGS[987] },
            { STRINGS[123], STRINGS[419], STRINGS[851], STRINGS[250], "" },
            { STRINGS[876], STRINGS[764], STRINGS[1068], STRINGS[167], STRINGS[1061] },
            { STRINGS[840], STRINGS[770], STRINGS[657], STRINGS[96], STRINGS[83] },
            { STRINGS[1010], STRINGS[131], STRINGS[1054], STRINGS[816], "" },
            { STRINGS[1052], STRINGS[821], STRINGS[949], STRINGS[70], "" },
            { STRINGS[875], STRINGS[800], STRINGS[196], STRINGS[405], STRINGS[83] },
            { STRINGS[992], STRINGS[157], STRINGS[161], STRINGS[630], "" },
            { STRINGS[324], STRINGS[92], STRINGS[655], STRINGS[330], STRINGS[111] },
            { STRINGS[168], STRINGS[71], STRINGS[564], STRINGS[799], "" },
            { STRINGS[1028], STRINGS[925], STRINGS[551], STRINGS[128], STRINGS[819] },
            { STRINGS[950], STRINGS[923], STRINGS[751], STRINGS[576], STRINGS[493] },
            { STRINGS[179], STRINGS[414], STRINGS[388], STRINGS[883], "" },
            { STRINGS[116], STRINGS[1042], STRINGS[124], STRINGS[907], "" },
            { STRINGS[1000], STRINGS[614], STRINGS[1063], STRINGS[183], "" },
            { STRINGS[94], STRINGS[477], STRINGS[775], STRINGS[193], "" },
            { STRINGS[724], STRINGS[1046], STRINGS[921], STRINGS[456], "" },
            { STRINGS[705], STRINGS[318], STRINGS[791], STRINGS[804], "" },
            { STRINGS[901], STRINGS[878], STRINGS[155], STRINGS[835], "" },
            { STRINGS[247], STRINGS[537], STRINGS[526], STRINGS[1045], "" },
            { STRINGS[769], STRINGS[981], STRINGS[203], STRINGS[680], STRINGS[83] },
            { STRINGS[961], STRINGS[230], STRINGS[722], STRINGS[383], "" },
            { STRINGS[303], STRINGS[826], STRINGS[455], STRINGS[355], "" },
            { STRINGS[895], STRINGS[262], STRINGS[623], STRINGS[290], "" },
            { STRINGS[329], STRINGS[188], STRINGS[491], STRINGS[1050], "" },
            { STRINGS[429], STRINGS[954], STRINGS[617], STRINGS[86], STRINGS[553] },
            { STRINGS[485], STRINGS[1079], STRINGS[154], STRINGS[79], "" },
            { STRINGS[838], STRINGS[76], STRINGS[955], STRINGS[321], "" },
            { STRINGS[638], STRINGS[52], STRINGS[174], STRINGS[432], STRINGS[538] },
            { STRINGS[185], STRINGS[427], STRINGS[903], STRINGS[302], "" },
            { STRINGS[129], STRINGS[857], STRINGS[368], STRINGS[646], STRINGS[83] },
            { STRINGS[811], STRINGS[170], STRINGS[292], STRINGS[268], STRINGS[873] },
            { STRINGS[172], STRINGS[682], STRINGS[449], STRINGS[822], "" },
            { STRINGS[195], STRINGS[298], STRINGS[756], STRINGS[490], "" },
            { STRINGS[877], STRINGS[936], STRINGS[208], STRINGS[338], "" },
            { STRINGS[690], STRINGS[609], STRINGS[930], STRINGS[893], "" },
            { STRINGS[814], STRINGS[894], STRINGS[492], STRINGS[140], STRINGS[100] },
            { STRINGS[666], STRINGS[227], STRINGS[920], STRINGS[549], "" },
            { STRINGS[160], STRINGS[940], STRINGS[1036], STRINGS[413], "" },
            { STRINGS[540], STRINGS[716], STRINGS[613], STRINGS[210], "" },
            { STRINGS[118], STRINGS[115], STRINGS[573], STRINGS[484], "" },
            { STRINGS[217], STRINGS[62], STRINGS[498], STRINGS[236], "" },
            { STRINGS[90], STRINGS[541], STRINGS[1022], STRINGS[54], "" },
            { STRINGS[370], STRINGS[1011], STRINGS[391], STRINGS[694], "" },
            { STRINGS[331], STRINGS[778], STRINGS[171], STRINGS[460], "" },
            { STRINGS[436], STRINGS[766], STRINGS[681], STRINGS[962], STRINGS[228] },
            { STRINGS[351], STRINGS[177], STRINGS[184], STRINGS[397], STRINGS[83] },
            { STRINGS[212], STRINGS[438], STRINGS[612], STRINGS[797], STRINGS[266] },
            { STRINGS[393], STRINGS[515], STRINGS[628], STRINGS[653], "" },
            { STRINGS[578], STRINGS[145], STRINGS[942], STRINGS[652], STRINGS[83] },
            { STRINGS[408], STRINGS[305], STRINGS[729], STRINGS[641], "" },
            { STRINGS[301], STRINGS[209], STRINGS[527], STRINGS[951], "" },
            { STRINGS[399], STRINGS[783], STRINGS[782], STRINGS[856], "" },
            { STRINGS[645], STRINGS[849], STRINGS[691], STRINGS[774], "" },
            { STRINGS[218], STRINGS[829], STRINGS[528], STRINGS[200], "" },
            { STRINGS[173], STRINGS[386], STRINGS[369], STRINGS[848], "" },
            { STRINGS[991], STRINGS[478], STRINGS[591], STRINGS[382], STRINGS[1056] },
            { STRINGS[626], STRINGS[813], STRINGS[585], STRINGS[440], STRINGS[873] },
            { STRINGS[1069], STRINGS[1027], STRINGS[658], STRINGS[882], "" },
            { STRINGS[970], STRINGS[794], STRINGS[707], STRINGS[56], STRINGS[83] },
            { STRINGS[269], STRINGS[971], STRINGS[320], STRINGS[134], "" },
            { STRINGS[99], STRINGS[151], STRINGS[579], STRINGS[309], STRINGS[553] },
            { STRINGS[103], STRINGS[169], STRINGS[348], STRINGS[395], STRINGS[987] },
            { STRINGS[297], STRINGS[457], STRINGS[225], STRINGS[975], "" },
            { STRINGS[864], STRINGS[927], STRINGS[969], STRINGS[178], "" },
            { STRINGS[410], STRINGS[221], STRINGS[621], STRINGS[941], "" },
            { STRINGS[749], STRINGS[713], STRINGS[928], STRINGS[450], "" },
            { STRINGS[416], STRINGS[93], STRINGS[687], STRINGS[1059], "" },
            { STRINGS[569], STRINGS[768], STRINGS[1033], STRINGS[261], "" },
            { STRINGS[387], STRINGS[524], STRINGS[710], STRINGS[85], "" },
            { STRINGS[105], STRINGS[406], STRINGS[300], STRINGS[815], "" },
            { STRINGS[260], STRINGS[958], STRINGS[182], STRINGS[511], STRINGS[913] },
            { STRINGS[428], STRINGS[598], STRINGS[352], STRINGS[519], STRINGS[873] },
            { STRINGS[706], STRINGS[454], STRINGS[483], STRINGS[604], STRINGS[83] },
            { STRINGS[385], STRINGS[679], STRINGS[439], STRINGS[1015], "" },
            { STRINGS[830], STRINGS[947], STRINGS[499], STRINGS[978], STRINGS[538] },
            { STRINGS[531], STRINGS[678], STRINGS[422], STRINGS[664], "" },
            { STRINGS[158], STRINGS[110], STRINGS[762], STRINGS[65], "" },
            { STRINGS[586], STRINGS[1009], STRINGS[843], STRINGS[506], STRINGS[819] },
            { STRINGS[929], STRINGS[272], STRINGS[1033], STRINGS[261], STRINGS[100] },
            { STRINGS[412], STRINGS[186], STRINGS[1031], STRINGS[113], STRINGS[523] },
            { STRINGS[468], STRINGS[977], STRINGS[535], STRINGS[207], STRINGS[1073] },
            { STRINGS[622], STRINGS[738], STRINGS[595], STRINGS[444], "" },
            { STRINGS[731], STRINGS[588], STRINGS[946], STRINGS[328], STRINGS[83] },
            { STRINGS[304], STRINGS[1024], STRINGS[153], STRINGS[692], STRINGS[202] },
            { STRINGS[994], STRINGS[252], STRINGS[742], STRINGS[789], "" },
            { STRINGS[180], STRINGS[607], STRINGS[611], STRINGS[525], STRINGS[83] },
            { STRINGS[1047], STRINGS[75], STRINGS[363], STRINGS[980], "" },
            { STRINGS[82], STRINGS[1051], STRINGS[594], STRINGS[803], "" },
            { STRINGS[938], STRINGS[67], STRINGS[632], STRINGS[554], "" },
            { STRINGS[346], STRINGS[546], STRINGS[802], STRINGS[709], STRINGS[83] },
            { STRINGS[701], STRINGS[51], STRINGS[956], STRINGS[740], STRINGS[100] },
            { STRINGS[189], STRINGS[871], STRINGS[932], STRINGS[482], STRINGS[228] },
            { STRINGS[1062], STRINGS[899], STRINGS[773], STRINGS[366], "" },
            { STRINGS[257], STRINGS[828], STRINGS[201], STRINGS[890], STRINGS[74] },
            { STRINGS[827], STRINGS[233], STRINGS[121], STRINGS[708], "" },
            { STRINGS[232], STRINGS[1020], STRINGS[810], STRINGS[149], STRINGS[83] },
            { STRINGS[162], STRINGS[294], STRINGS[1026], STRINGS[1040], STRINGS[516] },
            { STRINGS[577], STRINGS[669], STRINGS[98], STRINGS[108], "" },
            { STRINGS[407], STRINGS[860], STRINGS[458], STRINGS[78], "" },
            { STRINGS[325], STRINGS[900], STRINGS[911], STRINGS[957], STRINGS[514] },
            { STRINGS[570], STRINGS[898], STRINGS[299], STRINGS[1029], STRINGS[873] },
            { STRINGS[979], STRINGS[944], STRINGS[323], STRINGS[750], "" },
            { STRINGS[888], STRINGS[50], STRINGS[384], STRINGS[627], "" },
            { STRINGS[192], STRINGS[867], STRINGS[948], STRINGS[863], "" },
            { STRINGS[1065], STRINGS[287], STRINGS[788], STRINGS[310], "" },
            { STRINGS[753], STRINGS[508], STRINGS[556], STRINGS[583], STRINGS[83] },
            { STRINGS[503], STRINGS[289], STRINGS[1041], STRINGS[434], STRINGS[983] },
            { STRINGS[362], STRINGS[286], STRINGS[892], STRINGS[1070], "" },
            { STRINGS[255], STRINGS[986], STRINGS[993], STRINGS[199], "" },
            { STRINGS[985], STRINGS[793], STRINGS[219], STRINGS[566], "" },
            { STRINGS[137], STRINGS[205], STRINGS[497], STRINGS[424], "" },
            { STRINGS[910], STRINGS[880], STRINGS[693], STRINGS[176], "" },
            { STRINGS[1081], STRINGS[685], STRINGS[590], STRINGS[378], STRINGS[83] },
            { STRINGS[271], STRINGS[723], STRINGS[237], STRINGS[575], "" },
            { STRINGS[602], STRINGS[507], STRINGS[737], STRINGS[715], "" },
            { STRINGS[874], STRINGS[132], STRINGS[144], STRINGS[461], "" },
            { STRINGS[319], STRINGS[712], STRINGS[760], STRINGS[295], "" },
            { STRINGS[402], STRINGS[534], STRINGS[841], STRINGS[633], "" },
            { STRINGS[442], STRINGS[584], STRINGS[934], STRINGS[126], "" },
            { STRINGS[881], STRINGS[198], STRINGS[855], STRINGS[479], "" },
            { STRINGS[759], STRINGS[663], STRINGS[448], STRINGS[1008], "" },
            { STRINGS[862], STRINGS[567], STRINGS[858], STRINGS[389], STRINGS[435] },
            { STRINGS[543], STRINGS[918], STRINGS[239], STRINGS[213], "" },
            { STRINGS[662], STRINGS[619], STRINGS[411], STRINGS[787], STRINGS[83] },
            { STRINGS[313], STRINGS[825], STRINGS[1017], STRINGS[600], STRINGS[83] },
            { STRINGS[683], STRINGS[718], STRINGS[251], STRINGS[447], "" },
            { STRINGS[754], STRINGS[953], STRINGS[314], STRINGS[106], "" }
      };
   }

   /**
    * Convertit l'identifiant transmis en identifiant interne (5 si l'identifiant n'est pas reconnu).
    */
   public final static int toInternalLanguageId( final int n ) {
      // Maps an external language number to an internal one in blocks: 2 to 9 are remapped within
      // 1 to 9 (2 gives 3, 3 gives 1, 6 gives 9), 10 to 18 are kept as they are, 19 to 30 become
      // 201 to 212, 31 to 61 are shifted down by 12 (31 gives 19, 61 gives 49), and 65 gives 50.
      switch( n ) {
         case 2:
            return 3;
         case 3:
            return 1;
         case 4:
            return 2;
         case 5:
            return 4;
         case 6:
            return 9;
         case 7:
            return 6;
         case 8:
            return 7;
         case 9:
            return 8;
         case 10:
            return 10;
         case 11:
            return 11;
         case 12:
            return 12;
         case 13:
            return 13;
         case 14:
            return 14;
         case 15:
            return 15;
         case 16:
            return 16;
         case 17:
            return 17;
         case 18:
            return 18;
         // Inputs 19 to 30 land in the separate range 201 to 212 rather than continuing the
         // sequence, which keeps them clear of 19 to 50, the range the next block produces.
         case 19:
            return 201;
         case 20:
            return 202;
         case 21:
            return 203;
         case 22:
            return 204;
         case 23:
            return 205;
         case 24:
            return 206;
         case 25:
            return 207;
         case 26:
            return 208;
         case 27:
            return 209;
         case 28:
            return 210;
         case 29:
            return 211;
         case 30:
            return 212;
         // From here each input n returns n - 12, up to 61 giving 49.
         case 31:
            return 19;
         case 32:
            return 20;
         case 33:
            return 21;
         case 34:
            return 22;
         case 35:
            return 23;
         case 36:
            return 24;
         case 37:
            return 25;
         case 38:
            return 26;
         case 39:
            return 27;
         case 40:
            return 28;
         case 41:
            return 29;
         case 42:
            return 30;
         case 43:
            return 31;
         case 44:
            return 32;
         case 45:
            return 33;
         case 46:
            return 34;
         case 47:
            return 35;
         case 48:
            return 36;
         case 49:
            return 37;
         case 50:
            return 38;
         case 51:
            return 39;
         case 52:
            return 40;
         case 53:
            return 41;
         case 54:
            return 42;
         case 55:
            return 43;
         case 56:
            return 44;
         case 57:
            return 45;
         case 58:
            return 46;
         case 59:
            return 47;
         case 60:
            return 48;
         case 61:
            return 49;
         case 65:
            return 50;
         // Everything else, including 1, 62 to 64, 0 and negatives, gives 5; no listed input maps
         // to 5, so 5 only ever means an unrecognised number.
         default:
            return 5;
      }
   }

   /**
    * Retourne l'ID interne de framework de la locale transmise.
    *
    * @param identifiantLangageDuFrameWorkSi l'identifiant de langage.
    * @param variante                        la variante de la langue.
    * @return int
    */
   public final static int toInternalLocaleId( final int identifiantLangageDuFrameWorkSi, final int variante ) {
      // Converts a framework language id and variant into an internal locale id; ids from
      // getLanguageId or remapLanguageIndex arrive here directly, for example through
      // getLocaleCodePage with variant 0. Every branch returns a different number, together
      // covering 1 to 50 except 20, so the mapping is one-to-one on the recognised pairs.
      switch( identifiantLangageDuFrameWorkSi ) {
         case 1:
            return 19;
         case 2:
            return 21;
         case 3:
            return 45;
         case 4:
            // Variant 1 gives 22 and any other 23, the same split getLocale makes between
            // traditional and simplified Chinese.
            switch( variante ) {
               case 1:
                  return 22;
               default:
                  return 23;
            }
         case 5:
            return 18;
         case 6:
            return 6;
         case 7:
            return 1;
         case 8:
            return 27;
         case 9:
            // Variant 1 gives 2, 3 gives 4, 6 gives 30 and anything else 3; variants 3 and 6 stay
            // distinct here although getLocale builds the same Locale for both.
            switch( variante ) {
               case 1:
                  return 2;
               case 3:
                  return 4;
               case 6:
                  return 30;
               default:
                  return 3;
            }
         case 10:
            return 7;
         case 11:
            return 8;
         case 12:
            // Only variant 3 gives 9; every other variant of 12, including the 0 passed by
            // getLocaleCodePage, gives 5.
            switch( variante ) {
               case 3:
                  return 9;
               default:
                  return 5;
            }
         case 13:
            return 28;
         case 14:
            return 29;
         case 15:
            return 10;
         case 16:
            return 11;
         case 17:
            return 31;
         case 18:
            return 24;
         case 19:
            return 12;
         case 20:
            return 13;
         case 21:
            return 34;
         case 22:
            // Variant 1 gives 15 and any other variant 14.
            switch( variante ) {
               case 1:
                  return 15;
               default:
                  return 14;
            }
         case 24:
            return 35;
         case 25:
            return 16;
         case 26:
            // Variants 2 and 3 give 36 and any other variant 25.
            switch( variante ) {
               case 2:
               case 3:
                  return 36;
               default:
                  return 25;
            }
         case 27:
            return 37;
         case 29:
            return 17;
         case 30:
            return 39;
         case 31:
            return 40;
         case 33:
            return 46;
         case 35:
            return 44;
         case 36:
            return 38;
         case 37:
            return 26;
         case 38:
            return 32;
         case 39:
            return 33;
         case 42:
            return 41;
         case 47:
            return 47;
         case 54:
            return 42;
         case 57:
            return 50;
         case 69:
            return 43;
         case 70:
            return 48;
         case 89:
            return 49;
         // Unknown ids, including -1 from getLanguageId and 0 from remapLanguageIndex, give 0,
         // which no branch above returns, so 0 reliably signals that nothing matched.
         default:
            return 0; // pas moyen de traduire
      }
   }

   /**
    * Retourne le charset associé à un codepage.
    *
    * @param nCodePage l'identifiant du codepage pour lequel on souhaite le charset.
    * @return le charset associé au codepage fourni (si codepage inconnu, charset par défaut de la JVM est renvoyé).
    * @see Charset
    */
   public final static String getCharsetNameForCodePage( final int nCodePage ) {
      // Returns a charset name for a code page number; the fifteen numbered slot cases are exactly
      // the numbers charsetNameToCodePage produces for a match, paired with the same slots, so the
      // two methods invert each other on that set.
      String sCharset;
      switch( nCodePage ) {
         case 0:
            sCharset = STRINGS[1088];
            break;
         case 134:
            sCharset = STRINGS[1086];
            break;
         case 136:
            sCharset = STRINGS[1097];
            break;
         case 129:
            sCharset = STRINGS[1096];
            break;
         case 238:
            sCharset = STRINGS[1084];
            break;
         case 161:
            sCharset = STRINGS[1095];
            break;
         case 177:
            sCharset = STRINGS[1091];
            break;
         case 162:
            sCharset = STRINGS[1093];
            break;
         case 163:
            sCharset = STRINGS[1090];
            break;
         case 128:
            sCharset = STRINGS[1094];
            break;
         case 65001:
            sCharset = STRINGS[1087];
            break;
         case 204:
            sCharset = STRINGS[1089];
            break;
         case 178:
            sCharset = STRINGS[1092];
            break;
         case 186:
            sCharset = STRINGS[1083];
            break;
         // 255 defers to the charset of the project obtained from WDProjet.getInstance(); it is
         // the only case that depends on runtime project state, and charsetNameToCodePage never
         // returns 255.
         case 255:
            // charset du projet
            sCharset = WDProjet.getInstance().getCharset();
            break;
         case 222:
            sCharset = STRINGS[1085];
            break;

         // Any other number, including the 127 fallback of charsetNameToCodePage and -1, returns
         // the JVM default charset name, so this branch depends on the platform and never returns
         // null.
         default:
            // Par défaut, on retourne le charset par défaut de la machine
            sCharset = Charset.defaultCharset().name();
      }
      return sCharset;
   }

   /**
    * Retourne le codepage correspondant à un identifiant de langage du framework.
    *
    * @param nLangue l'identifiant de langage.
    * @return le codepage (0 si aucun codepage particulier).
    */
   public final static int getCodePageFromId( final int nLangue ) {
      // Starts at 0 so unlisted language ids fall through the empty default with code page 0,
      // which getCharsetNameForCodePage maps to slot 1088. Every value this method can return is
      // an explicit case there, so chaining the two never reaches the JVM default.
      int nCodePage = 0;
      switch( nLangue ) {
         case 1:
            nCodePage = 178;
            break;
         // Several language ids share one code page; for example 2, 25, 34 and 35 all give 204,
         // which charsetNameToCodePage maps back from slot 1089, not back to any one language.
         case 2:
         case 25:
         case 34:
         case 35:
            nCodePage = 204;
            break;
         case 4:
            nCodePage = 134;
            break;
         // The largest group, twelve ids, shares code page 238.
         case 5:
         case 14:
         case 21:
         case 24:
         case 26:
         case 27:
         case 28:
         case 36:
         case 43:
         case 47:
         case 55:
         case 67:
            nCodePage = 238;
            break;
         case 8:
            nCodePage = 161;
            break;
         case 13:
            nCodePage = 177;
            break;
         case 17:
            nCodePage = 128;
            break;
         case 18:
            nCodePage = 129;
            break;
         case 30:
            nCodePage = 222;
            break;
         case 31:
            nCodePage = 162;
            break;
         case 37:
         case 38:
         case 39:
            nCodePage = 186;
            break;
         case 42:
            nCodePage = 163;
            break;
         default:
            break;
      }
      return nCodePage;
   }

   /**
    * Retourne les flags de détection associés à l'identifiant transmis.
    *
    * @param nCodepage l'identifiant.
    * @return les flags (0 si l'identifiant n'est pas reconnu).
    */
   public final static int getCodePageFlags( final int nCodepage ) {
      // Starts at 1 because the first group of cases exits with break and keeps it; every other
      // path assigns a value explicitly. Possible results are 0, 1, 2, 3 and 6.
      int nFlagDetection = 1;
      switch( nCodepage ) {
         // These twelve numbers return the initial 1 unchanged.
         case 2:
         case 15:
         case 22:
         case 42:
         case 43:
         case 44:
         case 45:
         case 46:
         case 47:
         case 48:
         case 49:
         case 50:
            break;
         // 4 and 9 are separate cases with the same result 3, which is bits 1 and 2 combined.
         case 4:
            nFlagDetection = 3;
            break;
         case 9:
            nFlagDetection = 3;
            break;
         // 6 combines bits 2 and 4; 30 is the only input that sets bit 4.
         case 30:
            nFlagDetection = 6;
            break;
         case 36:
            nFlagDetection = 2;
            break;
         // Unlisted numbers, 0 included, give 0.
         default:
            nFlagDetection = 0;
            break;
      }
      return nFlagDetection;
   }

   /**
    * Turns a char array into a String by XORing each character with a key chosen by its position
    * modulo 5, cycling 47, 33, 86, 60, 99. The array is overwritten in place; the caller passes
    * the fresh array that toCharArrayFixed obtains from String.toCharArray, so the source literal
    * is not affected. Example: position 7 has 7 % 5 = 2 and so uses 86.
    */
   private static String xorDecode( char[] cTab ) {
      final int nLen = cTab.length;
      // The key depends on position alone, not on earlier characters, and XOR is its own inverse,
      // so applying the same keys twice restores the input.
      for( int i = 0; nLen > i; i++ ) {
         final char cVal = cTab[i];
         final int nCar;
         // Positions 4, 9, 14 and so on fall to the default and use 99.
         switch( i % 5 ) {
            case 0:
               nCar = 47;
               break;
            case 1:
               nCar = 33;
               break;
            case 2:
               nCar = 86;
               break;
            case 3:
               nCar = 60;
               break;
            default:
               nCar = 99;
               break;
         }
         // cVal is at most 16 bits and nCar below 128, so the XOR fits in a char and the cast
         // loses nothing.
         cTab[i] = (char)( cVal ^ nCar );
      }
      // intern() makes equal decoded texts share one String instance; the lookups elsewhere still
      // use equals and equalsIgnoreCase, so they do not depend on that sharing.
      return new String( cTab ).intern();
   }

   /**
    * Converts a literal to a new char array for xorDecode, with an extra step for a
    * single-character literal.
    */
   private static char[] toCharArrayFixed( final String str ) {
      char[] cTab = str.toCharArray();
      // A one-character array has its character XORed with 'c' here and then, at position 0, with
      // 47 in xorDecode, so such a character ends up XORed with both values.
      if( cTab.length < 2 ) {
         cTab[0] ^= 'c';
      }
      return cTab;
   }
}
