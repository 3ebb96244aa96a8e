// Stand-in for the insurer gateway's (zeus) insurer-city list behind com.welrefen.zeus.api.InsureCityRService.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.InsureCityRService;
import com.welrefen.zeus.dto.insureCity.InsurerCity;
import com.welrefen.zeus.dto.insureCity.InsurerCityResDto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cities each insurer sells in from a classpath text file, one "insuCom,cityCode,shortLicenseNo,type" a line;
 * lines starting with # and lines of another shape are skipped. A missing file answers 20000.
 */
public class InsureCityRServiceStandIn implements InsureCityRService {

    /** classpath resource holding the list */
    private String resource = "zeus-insurer-city.txt";

    @Override
    public InsurerCityResDto getAllInsurerCityList() {
        InsurerCityResDto res = new InsurerCityResDto();
        List<InsurerCity> list = new ArrayList<>();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                return res.fail(20000, "保险公司接口调用异常");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] parts = line.split(",");
                if (parts.length == 4 && !line.startsWith("#")) {
                    InsurerCity city = new InsurerCity();
                    city.setInsuCom(parts[0].trim());
                    city.setCityCode(parts[1].trim());
                    city.setShortLicenseNo(parts[2].trim());
                    city.setType(parts[3].trim());
                    list.add(city);
                }
            }
        } catch (IOException e) {
            return res.fail(20000, "保险公司接口调用异常");
        }
        res.setInsurerCityList(list);
        res.setErrCode(0);
        return res;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
