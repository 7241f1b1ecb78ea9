/*
 * Splits a flat JSON object into key and value strings by scanning characters and counting quotes,
 * commas, braces and brackets, then strips the quotes into a PatternMap. parseKeys and parseValues
 * call each other in turn, each starting where the other stopped and appending to the same two
 * lists. So each key is added before its value, and the recursion depth grows with the number of
 * pairs.
 */
package app.download;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class JsonParser {


    /**
     * Collects from the opening quote up to the closing one, then drops the leading quote. From
     * index 0 on {"a":"b"}, the key is "\"a" at i=3 and "a" is stored, with the scan resuming at
     * the colon. If there is no second quote, the scan ends without adding a key.
     */
    public static void parseKeys(List<String> keylist, List<String> vallist, int index, String json) {
        StringBuilder key = new StringBuilder();
        int quotes = 0;//key分隔
        for (int i = index; i < json.length(); i++) {
            if (json.charAt(i)=='"'){quotes++;}
            if (quotes==1){key.append(json.charAt(i));}
            if (quotes==2){
                keylist.add(key.toString().substring(1,key.length()));
                index=i+1;
                JsonParser.parseValues(keylist,vallist,index,json);
                break;
            }
        }
    }


    /**
     * The scan starts at the colon, which goes into val first and is cut off by substring(1). An
     * array ends at its matching ']', an object at its matching '}', and a string at its second
     * quote. A bare number or literal ends at the next ',' or '}', which is also cut off, so ":5,"
     * yields "5".
     */
    public static void parseValues(List<String> keylist, List<String> vallist, int index, String json) {

        StringBuilder val = new StringBuilder();
        int quotes=0;//值分隔
        int commas=0; //逗号统计
        int openBraces=0;//{统计
        int closeBraces=0;//}统计
        int openBrackets=0;//[统计
        int closeBrackets=0;//]统计


        for (int i = index; i < json.length(); i++) {
            char charac = json.charAt(i);
            if (charac=='"'){quotes++;}
            if (charac==','){commas++;}
            // Braces and brackets count only outside quoted strings.
            if (charac=='{'&&quotes%2==0){openBraces++;}
            if (charac=='}'&&quotes%2==0){closeBraces++;}
            if (charac=='['&&quotes%2==0){openBrackets++;}
            if (charac==']'&&quotes%2==0){closeBrackets++;}
            val.append(json.charAt(i));
            if (openBrackets>0&&openBrackets==closeBrackets){

                vallist.add(val.toString().substring(1, val.length()));
                index=i;
                JsonParser.parseKeys(keylist,vallist,index,json);
                break;
            } else if (openBrackets==0&&openBraces>0&&closeBraces==openBraces) {

                vallist.add(val.toString().substring(1, val.length()));
                index=i;
                JsonParser.parseKeys(keylist,vallist,index,json);
                break;
            } else if (openBrackets==0&&openBraces==0&&quotes==2) {
                vallist.add(val.toString().substring(1, val.length()));
                index=i+1;
                JsonParser.parseKeys(keylist, vallist, index, json);
                break;
            } else if (openBrackets==0&&openBraces==0&&quotes==0&&(commas==1||closeBraces==1)) {
                vallist.add(val.toString().substring(1, val.length() - 1));
                index=i+1;
                JsonParser.parseKeys(keylist, vallist, index, json);
                break;
            }
        }
    }


    public static PatternMap<String> parseJsonToMap(String json){
        List<String> keyList = new ArrayList<>();
        List<String> vallist = new ArrayList<>();
        JsonParser.parseKeys(keyList, vallist,0,json);

        PatternMap<String> map = new PatternMap<>();

        // Reading keyList.get(0) is safe here because every stored value follows a stored key.
        if (vallist.size()==0|| TextUtils.isEmpty(keyList.get(0)) || TextUtils.isEmpty(vallist.get(0))){

            return map;
        }//没有解析出键值时返回空map

        // A last key whose value never ended has no value and is left out.
        for (int j=0;j<vallist.size();j++) {
            String elekey="";
            String eleval="";

            //键判断并去对应双引号
            if (keyList.get(j).charAt(0)=='"'){
                elekey = keyList.get(j);
                elekey = elekey.substring(1,elekey.length()-1);
            }else {
                elekey = keyList.get(j);
            }

            //值判断并去对应双引号 (spaces after the colon do not count)
            vallist.set(j, vallist.get(j).trim());
            // Quoted values still carry their quotes from parseValues, so "\"b\"" is stored as b.
            // Numbers, objects and arrays are kept as scanned.
            if (vallist.get(j).startsWith("\"")){
                eleval = vallist.get(j);
                eleval = eleval.substring(1,eleval.length()-1);

            }else {
                eleval = vallist.get(j);
            }
            map.put(elekey,eleval);
        }

        return map;
    }
}
