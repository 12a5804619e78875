/*
 * SAX callbacks build a province, city and district tree as elements open. The province and city
 * fields hold the latest opened element of each kind, so each city is added to the latest province
 * and each district to the latest city. Callers read the result from getDataList once parsing
 * ends.
 */
package com.belmetor.australia.utilss;

import com.belmetor.australia.entity.CityModel;
import com.belmetor.australia.entity.DistrictModel;
import com.belmetor.australia.entity.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads province_data.xml: &lt;province name&gt; holds &lt;city name&gt;, which holds
 * &lt;district name zipcode/&gt;.
 */
public class XmlParserHandler extends DefaultHandler {

    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    private CityModel city;

    /**
     * Returns the live list itself, which keeps growing while parsing runs.
     */
    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Closing tags are not handled, so document order alone decides where a city or district
        // is placed.
        if ("province".equals(qName)) {
            province = new ProvinceModel(attributes.getValue("name"));
            provinceList.add(province);
        } else if ("city".equals(qName)) {
            city = new CityModel(attributes.getValue("name"));
            province.getCityList().add(city);
        } else if ("district".equals(qName)) {
            city.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }
}
