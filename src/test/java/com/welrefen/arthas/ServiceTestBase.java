package com.welrefen.arthas;

import com.welrefen.arthas.domain.dto.atin.QuotationDto;
import com.welrefen.arthas.domain.model.AtinInsurer;
import com.welrefen.arthas.domain.model.AtinOrderRoles;
import com.welrefen.arthas.domain.model.AtinOriginCity;
import com.welrefen.arthas.domain.model.AtinVehicle;
import com.welrefen.arthas.domain.model.Origin;
import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.arthas.mapper.AtinOriginCityMapper;
import com.welrefen.arthas.service.InsuComCityService;
import com.welrefen.arthas.service.InsurerService;
import com.welrefen.arthas.service.OrderService;
import com.welrefen.arthas.service.OriginService;
import com.welrefen.arthas.service.OriginUserService;
import com.welrefen.arthas.service.QuotationService;
import com.welrefen.arthas.service.VehicleService;
import com.welrefen.arthas.service.common.ServiceCache;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

import javax.sql.DataSource;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Runs a test against the library's own Spring context (real MariaDB and Redis, the gateway
 * stand-ins) and makes the deployment rows a job needs: each test gets its own channel.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class ServiceTestBase {

	protected static final Random RANDOM = new Random();

	@Autowired protected ServiceCache serviceCache;
	@Autowired protected OriginService originService;
	@Autowired protected OriginUserService originUserService;
	@Autowired protected InsurerService insurerService;
	@Autowired protected InsuComCityService insuComCityService;
	@Autowired protected AtinOriginCityMapper originCityMapper;
	@Autowired protected VehicleService vehicleService;
	@Autowired protected QuotationService quotationService;
	@Autowired protected OrderService orderService;
	@Autowired protected DataSource dataSource;

	/** A new channel that sells insurer I00002 in Shenzhen (粤B, 440300) at the given discount; the cache is reloaded. */
	protected String newOrigin(String discount) {
		Origin origin = new Origin();
		origin.setCode("t" + System.nanoTime() % 1000000000L);
		origin.setToken("token-" + origin.getCode());
		originService.insert(origin);
		for (String code : new String[] { "I00001", "I00002" }) {
			if (insurerService.getAll().stream().noneMatch(i -> code.equals(i.getCode()))) {
				AtinInsurer insurer = new AtinInsurer();
				insurer.setCode(code);
				insurer.setAbbreviation("保险" + code);
				insurer.setImgUrl("/img/" + code + ".png");
				insurerService.insert(insurer);
			}
		}
		insuComCityService.syncInsuComCity();
		AtinOriginCity city = new AtinOriginCity();
		city.setOriginCode(origin.getCode());
		city.setInsuCom("I00002");
		city.setCityCode("440300");
		city.setDiscount(new BigDecimal(discount));
		originCityMapper.insertSelective(city);
		serviceCache.initServiceCache();
		return origin.getCode();
	}

	protected OriginUser newUser(String originCode) {
		OriginUser user = new OriginUser();
		user.setOriginCode(originCode);
		user.setUniqueId("u" + RANDOM.nextInt(1000000));
		user.setUuid("uuid-" + System.nanoTime());
		user.setOpenid("openid-" + System.nanoTime());
		originUserService.insert(user);
		return user;
	}

	protected static String newPlate() {
		return "粤B" + (10000 + RANDOM.nextInt(90000));
	}

	/** A vehicle as the caller registers it: saved, filled from the gateway's vehicle query, made active. */
	protected AtinVehicle newVehicle(OriginUser user, String licenseNo) {
		AtinVehicle vehicle = new AtinVehicle();
		vehicle.setLicenseNo(licenseNo);
		vehicle.setFrameNo("LSVAU2180N218" + (1000 + RANDOM.nextInt(9000)));
		vehicle.setEngineNo("E" + RANDOM.nextInt(1000000));
		vehicle.setEnrollDate("2021-03-15");
		vehicle.setBrandName("大众FV7162XATG");
		vehicle.setOwner("张三");
		vehicle = vehicleService.updateOrInsertVehicle(vehicle, user.getId(), user.getOriginCode());
		vehicleService.updateByVehicleDesInfoDto(vehicleService.vehicleQuery(vehicle, 0).getVehicleInfoList().get(0), vehicle);
		vehicleService.setActiveVehicleById(vehicle.getId(), user.getId());
		return vehicle;
	}

	/** The default quotation of the user's new vehicle, quoted by I00002. */
	protected QuotationDto newQuote(OriginUser user) {
		AtinVehicle vehicle = newVehicle(user, newPlate());
		quotationService.getQuotationDtoByVehicleId(vehicle.getId());
		return quotationService.quotePrice(user.getId(), "I00002", user.getOriginCode());
	}

	protected static AtinOrderRoles newRoles() {
		AtinOrderRoles roles = new AtinOrderRoles();
		roles.setApplicantName("张三");
		roles.setApplicantCertNo("440301199001011234");
		roles.setApplicantMobile("13800000000");
		roles.setOwnerName("张三");
		roles.setOwnerCertNo("440301199001011234");
		roles.setPostContact("张三");
		roles.setPostAddress("深圳市南山区科技园1号");
		roles.setPostMobile("13800000000");
		return roles;
	}

	/** An order from a precise quote of a new quotation (status submitted, unpaid). */
	protected Integer newOrder(OriginUser user) {
		QuotationDto quote = newQuote(user);
		return quotationService.preciseQuotePrice(newRoles(), quote.getId(), user, user.getOriginCode());
	}

	/** An order that passed insure confirm (status submit success). */
	protected Integer newConfirmedOrder(OriginUser user) {
		Integer orderId = newOrder(user);
		orderService.insureConfirm(orderId, "");
		return orderId;
	}

	/** The action contents of an order, oldest first. */
	protected List<String> actions(Integer orderId) {
		return new JdbcTemplate(dataSource).queryForList("SELECT action_content FROM atin_order_action WHERE order_id = ? ORDER BY id", String.class, orderId);
	}

	/** A fen amount in yuan with two decimals. */
	protected static String yuan(BigDecimal fen) {
		return fen.movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
